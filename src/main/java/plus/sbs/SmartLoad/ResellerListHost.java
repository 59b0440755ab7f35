/*
 * Loads the resellers for the payment history filter. A click shows the progress dialog, sends
 * payment_resellers with an empty map, and passes this host to ResellerListResponseListener.
 */
package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Spinner;

import java.util.HashMap;

/** The "by reseller" button: loads the user's resellers for ResellerListResponseListener's dialog. */
class ResellerListHost implements View.OnClickListener {
    final HistoryPaymentActivity activity;
    final ProgressDialog progressDialog;
    /**
     * These are not set in this class and stay null until other code assigns them.
     */
    String[] resellerIds, resellerNames;
    Spinner resellerSpinner;

    ResellerListHost(HistoryPaymentActivity activity) {
        this.activity = activity;
        this.progressDialog = activity.progressDialog;
    }

    @Override
    public void onClick(View view) {
        progressDialog.show();
        activity.send("payment_resellers", new HashMap<>(), new ResellerListResponseListener(this));
    }
}

package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

/** The "by reseller" button: loads the user's resellers for ResellerListResponseListener's dialog. */
class ResellerListHost implements View.OnClickListener {
    final HistoryPaymentActivity activity;
    final ProgressDialog progressDialog;
    String[] resellerIds, resellerNames;
    Spinner resellerSpinner;

    ResellerListHost(HistoryPaymentActivity activity) {
        this.activity = activity;
        this.progressDialog = activity.progressDialog;
    }

    @Override
    public void onClick(View view) {
        if (!activity.send(new HashMap<>())) return;
        progressDialog.show();
        Volley.newRequestQueue(activity).add(new HistoryPaymentParamsRequest(activity, Request.Method.POST,
                activity.url + "payment_resellers", new ResellerListResponseListener(this), e -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                }));
    }
}

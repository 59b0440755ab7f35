package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/** Opens ResellerPaymentHistoryActivity for the reseller picked in the dialog's spinner. */
class ResellerSubmitClickListener implements View.OnClickListener {
    final ResellerListResponseListener owner;
    final Dialog dialog;

    ResellerSubmitClickListener(ResellerListResponseListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ResellerListHost host = owner.owner;
        dialog.dismiss();
        Intent intent = new Intent(host.activity, ResellerPaymentHistoryActivity.class);
        intent.putExtra("KEY_userKey", host.activity.userKey);
        intent.putExtra("KEY_resellerId", host.resellerIds[host.resellerSpinner.getSelectedItemPosition()]);
        host.activity.startActivity(intent);
    }
}

/*
 * Click listener for the reseller-list cancel button: it dismisses the dialog passed at
 * construction, ignores the clicked view and changes no other state.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ResellerListResponseListener owner;

    DismissDialogClickListener(ResellerListResponseListener resellerListResponseListener, Dialog dialog) {
        this.owner = resellerListResponseListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog passed in; the owner is stored but never read.
 */
class ServiceDialogDismissListener implements View.OnClickListener {

    private final ServiceDialogHolder owner;
    private final Dialog dialog;

    ServiceDialogDismissListener(ServiceDialogHolder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}

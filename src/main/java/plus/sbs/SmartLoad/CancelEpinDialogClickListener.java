/*
 * Cancel button of the e-PIN check dialog: it sets the activity window's soft-input mode to always
 * hidden, then dismisses the dialog it was built with. The activity is reached through the
 * EpinCheckDialogClickListener's own owner.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

class CancelEpinDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final EpinCheckDialogClickListener owner;

    CancelEpinDialogClickListener(EpinCheckDialogClickListener epinCheckDialogClickListener, Dialog dialog) {
        this.owner = epinCheckDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The keyboard stays hidden when the activity
        // window regains focus.
        this.owner.owner.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.dialog.dismiss();
    }
}

package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;

class CancelEpinDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final EpinCheckDialogClickListener owner;

    CancelEpinDialogClickListener(EpinCheckDialogClickListener epinCheckDialogClickListener, Dialog dialog) {
        this.owner = epinCheckDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the keyboard stays hidden when the activity
        // window regains focus.
        this.owner.owner.activity.getWindow().setSoftInputMode(3);
        this.dialog.dismiss();
    }
}

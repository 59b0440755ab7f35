/*
 * Dialog button listener that cancels the dialog stored on the activity reached through
 * owner.parent, whatever button index it receives.
 */
package plus.sbs.SmartLoad;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final CancelDialogHost owner;

    CancelDialogClickListener(CancelDialogHost cancelDialogHost) {
        this.owner = cancelDialogHost;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.parent.activity.dialog.cancel();
    }
}

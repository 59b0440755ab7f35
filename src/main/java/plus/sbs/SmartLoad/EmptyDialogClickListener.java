package plus.sbs.SmartLoad;

import android.content.DialogInterface;

/**
 * Does nothing itself. The button only closes the dialog through the dialog's own behaviour.
 */
class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final SecondActivity activity;

    EmptyDialogClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}

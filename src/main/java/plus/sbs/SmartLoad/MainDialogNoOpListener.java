package plus.sbs.SmartLoad;

import android.content.DialogInterface;

/**
 * Empty handler: pressing this button runs no app code.
 */
class MainDialogNoOpListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    MainDialogNoOpListener (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NOOP
    }

}

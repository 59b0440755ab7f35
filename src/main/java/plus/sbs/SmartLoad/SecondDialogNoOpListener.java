package plus.sbs.SmartLoad;

import android.content.DialogInterface;

/**
 * Empty handler: pressing this button runs no app code.
 */
class SecondDialogNoOpListener implements DialogInterface.OnClickListener {

    private final SecondActivity activity;

    SecondDialogNoOpListener (SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NOOP
    }

}

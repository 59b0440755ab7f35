package plus.sbs.SmartLoad;

import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * Cancel button: closes the PIN dialog without storing the PIN or starting a login.
 */
class MainDialogCancelListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    MainDialogCancelListener (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

        //close the pin dialog
        activity.pinDialog.cancel();

        // Hide the soft keyboard
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

}

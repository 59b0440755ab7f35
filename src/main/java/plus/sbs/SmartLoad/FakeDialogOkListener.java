package plus.sbs.SmartLoad;

import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * OK button: closes the alert, hides the keyboard and ends FakeActivity.
 */
class FakeDialogOkListener implements DialogInterface.OnClickListener {

    private final FakeActivity activity;

    FakeDialogOkListener (FakeActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

        //close the alert dialog
        activity.alertDialog.cancel();

        // Hide the soft keyboard
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Called last, after the dialog has been cancelled.
        activity.finish();
    }

}

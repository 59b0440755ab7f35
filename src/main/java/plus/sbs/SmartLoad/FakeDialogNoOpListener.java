package plus.sbs.SmartLoad;

import android.content.DialogInterface;

/**
 * Empty handler: pressing this button runs no app code.
 */
class FakeDialogNoOpListener implements DialogInterface.OnClickListener {

    private final FakeActivity activity;

    FakeDialogNoOpListener (FakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NOOP
    }

}

package plus.sbs.SmartLoad;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

/**
 * Saves the reminder checkbox as 1 or 0 and closes the reminder dialog.
 */
class LockReminderDialogListener implements DialogInterface.OnClickListener {

    private final SecondActivity activity;
    private final CheckBox box;

    LockReminderDialogListener (SecondActivity activity, CheckBox box) {
        this.activity = activity;
        this.box = box;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        //check checkbox
        if( box.isChecked() ){
            activity.lockReminder = 1;
        }else{
            activity.lockReminder = 0;
        }

        //put into shared preferences
        SharedPreferences shrdPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shrdPref.edit();
        // Kept under "KEY_lock_reminder" in the private "MyPref" file.
        editor.putInt( "KEY_lock_reminder", activity.lockReminder );
        // commit() writes synchronously, so the value is stored before the dialog is cancelled.
        editor.commit();

        activity.lockReminderDialog.cancel();
    }

}

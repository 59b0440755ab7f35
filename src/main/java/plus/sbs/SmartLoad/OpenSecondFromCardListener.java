/*
 * Click handler on HistoryCardActivity that returns to SecondActivity with the user key, starting
 * it as a new task with the back stack cleared so Back cannot come here.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

class OpenSecondFromCardListener implements View.OnClickListener {
    final HistoryCardActivity activity;

    OpenSecondFromCardListener(HistoryCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent nextScreen = new Intent(activity, SecondActivity.class);
        // The user key is read from a static field of HistoryCardActivity, not from this instance.
        nextScreen.putExtra("KEY_userKey", HistoryCardActivity.userKey);
        // new task, clearing the back stack
        nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(nextScreen);
    }
}

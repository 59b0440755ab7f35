/*
 * Click handler that takes the user from ResellerPaymentHistoryActivity to SecondActivity with the
 * activity's user key, starting it as a new task with the back stack cleared so that Back cannot
 * return here.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

class OpenSecondFromResellerListener implements View.OnClickListener {
    final ResellerPaymentHistoryActivity activity;

    OpenSecondFromResellerListener(ResellerPaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent nextScreen = new Intent(activity, SecondActivity.class);
        nextScreen.putExtra("KEY_userKey", activity.userKey);
        // new task, clearing the back stack
        nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(nextScreen);
    }
}

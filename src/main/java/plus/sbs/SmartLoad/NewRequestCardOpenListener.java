/*
 * Click handler that opens SecondActivity with the activity's userKey under "KEY_userKey";
 * NEW_TASK with CLEAR_TASK removes the current task's screens, so Back does not return here.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

class NewRequestCardOpenListener implements View.OnClickListener {
    final NewRequestCardActivity activity;

    NewRequestCardOpenListener(NewRequestCardActivity newRequestCardActivity) {
        this.activity = newRequestCardActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SecondActivity.class);
        intent.putExtra("KEY_userKey", this.activity.userKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}

/*
 * Leaves the three-month report for SecondActivity, passing the user key and clearing the task, so
 * back navigation cannot return to the earlier screens.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

class ReportThreeMonthClickListener implements View.OnClickListener {
    final ReportThreeMonthActivity activity;

    ReportThreeMonthClickListener(ReportThreeMonthActivity reportThreeMonthActivity) {
        this.activity = reportThreeMonthActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SecondActivity.class);
        intent.putExtra("KEY_userKey", this.activity.userKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}

/*
 * Click handler for the last-month report screen that opens SecondActivity with userKey under
 * "KEY_userKey"; NEW_TASK with CLEAR_TASK clears the current task, so Back does not lead back
 * here.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

class ReportLastMonthClickListener implements View.OnClickListener {
    final ReportLastMonthActivity activity;

    ReportLastMonthClickListener(ReportLastMonthActivity reportLastMonthActivity) {
        this.activity = reportLastMonthActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SecondActivity.class);
        intent.putExtra("KEY_userKey", this.activity.userKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}

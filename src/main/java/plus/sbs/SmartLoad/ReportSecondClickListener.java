package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

/**
 * Leaves the report screen for SecondActivity and carries userKey along.
 */
class ReportSecondClickListener implements View.OnClickListener {
    final ReportTotalActivity activity;

    ReportSecondClickListener(ReportTotalActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SecondActivity.class);
        intent.putExtra("KEY_userKey", this.activity.userKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}

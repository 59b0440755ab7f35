/*
 * Click handler for the reseller rate edit screen that opens SecondActivity, passing userKey as
 * "KEY_userKey"; NEW_TASK with CLEAR_TASK clears the existing task, so Back cannot return to this
 * screen.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

class ResellerRateEditClickListener implements View.OnClickListener {
    final ResellerRateEditActivity activity;

    ResellerRateEditClickListener(ResellerRateEditActivity resellerRateEditActivity) {
        this.activity = resellerRateEditActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SecondActivity.class);
        intent.putExtra("KEY_userKey", this.activity.userKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}

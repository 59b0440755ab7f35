package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

/**
 * Returns to SecondActivity, passing userKey on. Uses the same intent flags as the other returns
 * to a start screen.
 */
class SecondActivityClickListener implements View.OnClickListener {
    final NewRequestSmsActivity activity;

    SecondActivityClickListener(NewRequestSmsActivity activity) {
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

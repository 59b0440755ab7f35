package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

/**
 * Opens PasswordActivity for this user.
 */
class PasswordClickListener implements View.OnClickListener {
    final SecondActivity activity;

    PasswordClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The timer is stopped before leaving so it does not fire while the password screen is
        // shown.
        this.activity.timer.cancel();
        Intent intent = new Intent(this.activity, PasswordActivity.class);
        intent.putExtra("KEY_userKey", this.activity.userKey);
        this.activity.startActivity(intent);
    }
}

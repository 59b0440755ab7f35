/*
 * Opens the add-reseller screen, passing the user key held in ResellersActivity's static field
 * rather than one stored on the activity instance.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

class AddResellerClickListener implements View.OnClickListener {
    final ResellersActivity activity;

    AddResellerClickListener(ResellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ResellerAddActivity.class);
        intent.putExtra("KEY_userKey", ResellersActivity.userKey);
        this.activity.startActivity(intent);
    }
}

/*
 * Volley error handler for ProfileActivity: it closes the activity's progress dialog and shows the
 * error's text in a short toast; nothing else changes.
 */
package plus.sbs.SmartLoad;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.widget.Toast;

class ProfileErrorListener implements Response.ErrorListener {
    final ProfileActivity activity;

    ProfileErrorListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}

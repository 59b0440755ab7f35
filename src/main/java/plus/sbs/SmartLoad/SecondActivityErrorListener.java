/*
 * Volley error handler for SecondActivity's request that closes the progress dialog and shows the
 * error's text as a short toast, leaving the user on the screen.
 */
package plus.sbs.SmartLoad;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SecondActivityErrorListener implements Response.ErrorListener {
    final SecondActivity activity;

    SecondActivityErrorListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}

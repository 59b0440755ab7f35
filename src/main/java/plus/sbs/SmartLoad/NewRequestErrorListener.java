/*
 * On a failed flexi-load request, dismisses NewRequestFlActivity's progress dialog and shows the
 * Volley error's text as a long toast through the application context.
 */
package plus.sbs.SmartLoad;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewRequestErrorListener implements Response.ErrorListener {
    final NewRequestFlActivity activity;

    NewRequestErrorListener(NewRequestFlActivity newRequestFlActivity) {
        this.activity = newRequestFlActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }
}

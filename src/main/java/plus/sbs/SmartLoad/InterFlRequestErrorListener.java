/*
 * Volley error handler for NewRequestInterFlActivity3: it dismisses the activity's progress dialog
 * and shows the error's toString() text in a short toast, with no retry or screen change.
 */
package plus.sbs.SmartLoad;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.widget.Toast;

class InterFlRequestErrorListener implements Response.ErrorListener {
    final NewRequestInterFlActivity3 activity;

    InterFlRequestErrorListener(NewRequestInterFlActivity3 newRequestInterFlActivity3) {
        this.activity = newRequestInterFlActivity3;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}

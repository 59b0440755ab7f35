/*
 * Volley error handler for PinActivity's request: closes the progress dialog so the screen is
 * usable again and shows the error's text in a short toast.
 */
package plus.sbs.SmartLoad;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PinActivityErrorListener implements Response.ErrorListener {
    final PinActivity activity;

    PinActivityErrorListener(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}

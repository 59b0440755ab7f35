package plus.sbs.SmartLoad;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.widget.Toast;

/**
 * Error callback for the SMS request: closes the progress dialog, then shows the error text.
 */
class NewSmsErrorListener implements Response.ErrorListener {

    final NewRequestSmsActivity activity;

    NewSmsErrorListener( NewRequestSmsActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText( activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }

}

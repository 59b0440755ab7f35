package plus.sbs.SmartLoad;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.widget.Toast;

/**
 * Error callback for the pack request: closes the progress dialog, then shows the error text.
 */
class NewPackErrorListener implements Response.ErrorListener {

    private final NewRequestForPackActivity1 activity;

    NewPackErrorListener(NewRequestForPackActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "VolleyError:" + error.toString(), Toast.LENGTH_SHORT).show();
    }

}

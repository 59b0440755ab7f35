package plus.sbs.SmartLoad;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.widget.Toast;

/**
 * Error callback for the report total request: closes the progress dialog, then shows the error
 * text.
 */
class ReportTotalErrorListener implements Response.ErrorListener {

    private final ReportTotalActivity activity;

    ReportTotalErrorListener( ReportTotalActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText( activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }

}

package plus.sbs.SmartLoad;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Network failure of the card request: closes the progress dialog and shows the error. */
class NewCardErrorListener implements Response.ErrorListener {
    final NewRequestCardActivity activity;

    NewCardErrorListener(NewRequestCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}

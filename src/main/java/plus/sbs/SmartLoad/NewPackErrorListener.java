package plus.sbs.SmartLoad;

import android.widget.Toast;

/**
 * Error callback for the pack request: closes the progress dialog, then shows the error text.
 */
class NewPackErrorListener implements b.b.a.s.a_2 {

    private final NewRequestForPackActivity1 activity;

    NewPackErrorListener(NewRequestForPackActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.b.a.x error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "VolleyError:" + error.toString(), Toast.LENGTH_SHORT).show();
    }

}

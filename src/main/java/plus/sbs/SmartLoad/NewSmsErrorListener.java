package plus.sbs.SmartLoad;

import android.widget.Toast;

/**
 * Error callback for the SMS request: closes the progress dialog, then shows the error text.
 */
class NewSmsErrorListener implements b.b.a.s.a_2 {

    final NewRequestSmsActivity activity;

    NewSmsErrorListener( NewRequestSmsActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void a(b.b.a.x error) {
        activity.progressDialog.dismiss();
        Toast.makeText( activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }

}

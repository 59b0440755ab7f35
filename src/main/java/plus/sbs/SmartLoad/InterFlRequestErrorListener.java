package plus.sbs.SmartLoad;

import android.widget.Toast;

class InterFlRequestErrorListener implements b.b.a.s.a_2 {
    final NewRequestInterFlActivity3 activity;

    InterFlRequestErrorListener(NewRequestInterFlActivity3 newRequestInterFlActivity3) {
        this.activity = newRequestInterFlActivity3;
    }

    @Override
    public void a(b.b.a.x xVar) {
        // Closes the progress dialog and stays on this screen. The toast shows the raw error.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity.getApplicationContext(), xVar.toString(), 0).show();
    }
}

package plus.sbs.SmartLoad;

import android.widget.Toast;

class ProfileErrorListener implements b.b.a.s.a_2 {
    final ProfileActivity activity;

    ProfileErrorListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void a(b.b.a.x xVar) {
        // The progress dialog closes first, then the toast shows the raw error text.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity.getApplicationContext(), xVar.toString(), 0).show();
    }
}

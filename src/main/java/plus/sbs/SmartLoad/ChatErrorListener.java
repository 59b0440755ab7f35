package plus.sbs.SmartLoad;

import android.widget.Toast;

/**
 * Network failure for the chat request: closes the progress dialog and shows the error text.
 */
class ChatErrorListener implements b.b.a.s.a_2 {
    final ChatActivity activity;

    ChatErrorListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override // b.b.a.s.a_2
    public void a(b.b.a.x error) {
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity.getApplicationContext(), error.toString(), 0).show();
    }
}

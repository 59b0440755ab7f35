package plus.sbs.SmartLoad;

import android.widget.Toast;

/**
 * Shows the error text only; this listener has no progress dialog to close.
 */
class ChatErrorListener2 implements b.b.a.s.a_2 {

    private final ChatActivity activity;

    ChatErrorListener2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.b.a.x error) {
        Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }

}

package plus.sbs.SmartLoad;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.widget.Toast;

/**
 * Shows the error text only; this listener has no progress dialog to close.
 */
class ChatErrorListener2 implements Response.ErrorListener {

    private final ChatActivity activity;

    ChatErrorListener2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }

}

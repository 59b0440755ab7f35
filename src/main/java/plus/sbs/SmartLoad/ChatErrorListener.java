package plus.sbs.SmartLoad;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.widget.Toast;

/**
 * Network failure for the chat request: closes the progress dialog and shows the error text.
 */
class ChatErrorListener implements Response.ErrorListener {
    final ChatActivity activity;

    ChatErrorListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}

package plus.sbs.SmartLoad;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import java.util.HashMap;
import java.util.Map;

/**
 * Chat request carrying the user key, the device id and the encrypted payload.
 */
class ChatRequest extends StringRequest {
    final ChatActivity activity;

    ChatRequest(ChatActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Fields are read when the map is built. requestData set after constructing this request is
     * still sent.
     */
    @Override // com.android.volley.toolbox.StringRequest
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERKEY", this.activity.userKey);
        params.put("KEY_DEVICE", this.activity.deviceId);
        params.put("KEY_DATA", this.activity.requestData);
        return params;
    }
}

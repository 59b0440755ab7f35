package plus.sbs.SmartLoad;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat request carrying the user key, the device id and the encrypted payload.
 */
class ChatRequest extends b.b.a.a.l {
    final ChatActivity activity;

    ChatRequest(ChatActivity activity, int method, String url, b.b.a.s.b_2 listener, b.b.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Fields are read when the map is built. requestData set after constructing this request is
     * still sent.
     */
    @Override // b.b.a.a.l
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERKEY", this.activity.userKey);
        params.put("KEY_DEVICE", this.activity.deviceId);
        params.put("KEY_DATA", this.activity.requestData);
        return params;
    }
}

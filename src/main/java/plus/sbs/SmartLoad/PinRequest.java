/*
 * A Volley string request whose parameters are PinActivity's user key and device id plus an option
 * of pin_len.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PinRequest extends StringRequest {
    final PinActivity activity;

    PinRequest(PinActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley reads these while building the body, so the activity's key and device id at send time
     * are what go out.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("KEY_USERKEY", activity.userKey);
        hashMap.put("KEY_DEVICE", activity.deviceId);
        hashMap.put("KEY_OPTION", "pin_len");
        return hashMap;
    }
}

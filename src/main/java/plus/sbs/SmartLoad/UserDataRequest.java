package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST of the user key, device id and encrypted request data, for the screens that have no request
 * class of their own.
 */
class UserDataRequest extends StringRequest {
    private final String userKey;
    private final String deviceId;
    private final String requestData;

    UserDataRequest(String url, String userKey, String deviceId, String requestData, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.userKey = userKey;
        this.deviceId = deviceId;
        this.requestData = requestData;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERKEY", userKey);
        params.put("KEY_DEVICE", deviceId);
        params.put("KEY_DATA", requestData);
        return params;
    }
}

package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Request of the reseller screens: user key, device id and encrypted data as given. */
class ResellerRequest extends StringRequest {
    final String userKey, deviceId, data;

    ResellerRequest(String userKey, String deviceId, String data, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.userKey = userKey;
        this.deviceId = deviceId;
        this.data = data;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERKEY", userKey);
        params.put("KEY_DEVICE", deviceId);
        params.put("KEY_DATA", data);
        return params;
    }
}

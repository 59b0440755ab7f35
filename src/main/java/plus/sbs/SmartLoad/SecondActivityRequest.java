package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The dashboard's profile request: user key and device id.
 */
class SecondActivityRequest extends StringRequest {
    final SecondActivity activity;

    SecondActivityRequest(SecondActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERKEY", this.activity.userKey);
        params.put("KEY_DEVICE", this.activity.deviceId);
        return params;
    }
}

package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Sends NewRequestFlActivity's user key, device id and request data. */
class NewFlRequest extends StringRequest {
    final NewRequestFlActivity activity;

    NewFlRequest(NewRequestFlActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERKEY", activity.userKey);
        params.put("KEY_DEVICE", activity.deviceId);
        params.put("KEY_DATA", activity.requestData);
        return params;
    }
}

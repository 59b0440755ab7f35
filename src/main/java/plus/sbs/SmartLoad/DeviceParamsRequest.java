package plus.sbs.SmartLoad;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import java.util.HashMap;
import java.util.Map;

/**
 * Request whose parameter map carries only the device id, under KEY_DEVICE.
 */
class DeviceParamsRequest extends StringRequest {
    final FakeActivity activity;

    DeviceParamsRequest(FakeActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * deviceId is read each time the map is built, not when the request is constructed.
     */
    @Override // com.android.volley.toolbox.StringRequest
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_DEVICE", this.activity.deviceId);
        return params;
    }
}

/*
 * A string request for FakeActivity whose parameters are the activity's device id and request
 * data, with no user key. Both values are read from the activity whenever Volley asks for the
 * body.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeviceDataRequest extends StringRequest {
    final FakeActivity activity;

    DeviceDataRequest(FakeActivity fakeActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = fakeActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_DEVICE", this.activity.deviceId);
        params.put("KEY_DATA", this.activity.requestData);
        return params;
    }
}

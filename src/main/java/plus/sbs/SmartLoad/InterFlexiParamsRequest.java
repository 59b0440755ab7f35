/*
 * A string request for the international request screen that posts the user key, device id and
 * request data as form fields.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class InterFlexiParamsRequest extends StringRequest {
    final NewRequestInterFlActivity3 activity;

    InterFlexiParamsRequest(NewRequestInterFlActivity3 newRequestInterFlActivity3, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = newRequestInterFlActivity3;
    }

    @Override
    protected Map<String, String> getParams() {
        // The activity's fields are read each time getParams runs, so they must be set before
        // queuing; a null field goes into the map as it is.
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERKEY", this.activity.userKey);
        params.put("KEY_DEVICE", this.activity.deviceId);
        params.put("KEY_DATA", this.activity.requestData);
        return params;
    }
}

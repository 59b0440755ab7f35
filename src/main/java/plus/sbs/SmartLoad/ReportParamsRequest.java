/*
 * A string request for the current-month report that posts the activity's user key, device id and
 * request data as form fields.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ReportParamsRequest extends StringRequest {
    final ReportThisMonthActivity activity;

    ReportParamsRequest(ReportThisMonthActivity reportThisMonthActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = reportThisMonthActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        // The map is rebuilt from the activity on each call, so the requestData set before sending
        // is what gets posted.
        Map<String, String> properties = new HashMap<>();
        properties.put("KEY_USERKEY", this.activity.userKey);
        properties.put("KEY_DEVICE", this.activity.deviceId);
        properties.put("KEY_DATA", this.activity.requestData);
        return properties;
    }
}

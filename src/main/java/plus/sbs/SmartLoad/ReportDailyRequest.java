/*
 * Volley string request for ReportDailyActivity that sends the activity's userKey, device and data
 * as the form fields KEY_USERKEY, KEY_DEVICE and KEY_DATA. Volley calls getParams while building
 * the body, so the fields hold their values at send time.
 */
package plus.sbs.SmartLoad;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import java.util.HashMap;
import java.util.Map;

class ReportDailyRequest extends StringRequest {
    final ReportDailyActivity activity;

    ReportDailyRequest(ReportDailyActivity reportDailyActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = reportDailyActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("KEY_USERKEY", this.activity.userKey);
        hashMap.put("KEY_DEVICE", this.activity.device);
        hashMap.put("KEY_DATA", this.activity.data);
        return hashMap;
    }
}

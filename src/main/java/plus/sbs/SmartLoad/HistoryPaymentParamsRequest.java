/*
 * A string request for the payment-history screen that posts the activity's user key, device id
 * and request data as form fields.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class HistoryPaymentParamsRequest extends StringRequest {
    final HistoryPaymentActivity activity;

    HistoryPaymentParamsRequest(HistoryPaymentActivity historyPaymentActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = historyPaymentActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Values are read when the body is built, so the activity's requestData must be set before
        // the request is queued.
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERKEY", this.activity.userKey);
        params.put("KEY_DEVICE", this.activity.deviceId);
        params.put("KEY_DATA", this.activity.requestData);
        return params;
    }
}

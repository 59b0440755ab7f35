/*
 * A string request whose form parameters are read from the account-info activity when Volley
 * builds the body, so values set on the activity before the request is queued are the ones sent.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AccountInfoParamsRequest extends StringRequest {
    final AccountInfoActivity activity;

    AccountInfoParamsRequest(AccountInfoActivity accountInfoActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = accountInfoActivity;
    }

    /**
     * Sends user key, device id and user name; there is no KEY_DATA entry here, unlike the other
     * requests in this package.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> properties = new HashMap<>();
        properties.put("KEY_USERKEY", this.activity.userKey);
        properties.put("KEY_DEVICE", this.activity.deviceId);
        properties.put("KEY_USERNAME", this.activity.userName);
        return properties;
    }
}

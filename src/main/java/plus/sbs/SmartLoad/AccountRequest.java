package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** POST of the user key, device id and encrypted data for the password and e-PIN screens. */
class AccountRequest extends StringRequest {
    final String userKey, deviceId, requestData;

    AccountRequest(String userKey, String deviceId, String requestData, String url, AccountReply reply) {
        super(Method.POST, url, reply, reply);
        this.userKey = userKey;
        this.deviceId = deviceId;
        this.requestData = requestData;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERKEY", userKey);
        params.put("KEY_DEVICE", deviceId);
        params.put("KEY_DATA", requestData);
        return params;
    }
}

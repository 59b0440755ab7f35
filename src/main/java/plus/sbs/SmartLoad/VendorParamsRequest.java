/*
 * A string request started from an account-menu row; its parameters come from the activity reached
 * through the row's holder.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class VendorParamsRequest extends StringRequest {
    final AccountMenuActivity.AccountMenuHolder owner;

    VendorParamsRequest(AccountMenuActivity.AccountMenuHolder accountMenuHolder, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = accountMenuHolder;
    }

    @Override
    protected Map<String, String> getParams() {
        // User key, device id and request data are read when the body is built; the user key was
        // copied there from ResellersActivity when the row was tapped.
        Map<String, String> properties = new HashMap<>();
        properties.put("KEY_USERKEY", this.owner.activity.userKey);
        properties.put("KEY_DEVICE", this.owner.activity.deviceId);
        properties.put("KEY_DATA", this.owner.activity.requestData);
        return properties;
    }
}

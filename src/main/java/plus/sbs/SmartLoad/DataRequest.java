/*
 * A Volley string request that sends the user key, device id and data value held by its holder's
 * owner as parameters.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DataRequest extends StringRequest {
    final DataAdapter.Holder holder;

    DataRequest(DataAdapter.Holder holder, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url,  listener, errorListener);
        this.holder = holder;
    }

    /**
     * Volley reads these while building the request body, so the owner's values at send time are
     * what go out.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("KEY_USERKEY", holder.owner.userKey);
        hashMap.put("KEY_DEVICE", holder.owner.deviceId);
        hashMap.put("KEY_DATA", holder.owner.data);
        return hashMap;
    }
}

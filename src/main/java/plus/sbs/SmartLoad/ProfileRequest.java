/*
 * Volley string request for ProfileActivity whose form parameters are the activity's userKey,
 * device and data under KEY_USERKEY, KEY_DEVICE and KEY_DATA. Volley calls getParams when it
 * builds the body, so the values current at send time are used.
 */
package plus.sbs.SmartLoad;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import java.util.HashMap;
import java.util.Map;

class ProfileRequest extends StringRequest {
    final ProfileActivity activity;

    ProfileRequest(ProfileActivity profileActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = profileActivity;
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

package plus.sbs.SmartLoad;

import java.util.HashMap;
import java.util.Map;

class ProfileRequest extends b.b.a.a.l {
    final ProfileActivity activity;

    ProfileRequest(ProfileActivity profileActivity, int i, String str, b.b.a.s.b_2 b_2, b.b.a.s.a_2 a_2) {
        super(i, str, b_2, a_2);
        this.activity = profileActivity;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("KEY_USERKEY", this.activity.userKey);
        hashMap.put("KEY_DEVICE", this.activity.device);
        hashMap.put("KEY_DATA", this.activity.data);
        return hashMap;
    }
}

package plus.sbs.SmartLoad;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose parameter map carries only the device id, under KEY_DEVICE.
 */
class DeviceParamsRequest extends b.b.a.a.l {
    final FakeActivity activity;

    DeviceParamsRequest(FakeActivity activity, int method, String url, b.b.a.s.b_2 listener, b.b.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * deviceId is read each time the map is built, not when the request is constructed.
     */
    @Override // b.b.a.a.l
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<>();
        params.put("KEY_DEVICE", this.activity.deviceId);
        return params;
    }
}

package plus.sbs.SmartLoad;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends user key, device id and request data as parameters.
 */
class ReportTotalRequest extends b.b.a.a.l {

    private final ReportTotalActivity activity;

    ReportTotalRequest(ReportTotalActivity activity, int method, String url, b.b.a.s.b_2<String> listener, b.b.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> h(){
        Map<String, String> params = new HashMap<String, String>();
        params.put( "KEY_USERKEY", activity.userKey );
        params.put( "KEY_DEVICE", activity.deviceId );
        params.put( "KEY_DATA", activity.requestData );
        return params;
    }

}

/*
 * Runs the totals report with period "daily" and sends it as a ReportDailyRequest.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Request;

/** Today's report. */
public class ReportDailyActivity extends ReportTotalActivity {
    String device, data;

    {
        period = "daily";
    }

    @Override
    Request<String> request(String endpoint) {
        device = deviceId;
        // requestData is already the encrypted period map here, because the parent assigns it just
        // before it calls request.
        data = requestData;
        return new ReportDailyRequest(this, Request.Method.POST, endpoint, new ReportResponseListener(this), new ReportTotalErrorListener(this));
    }
}

/*
 * Runs the totals report with period "this_month", shown as "THIS MONTH", and sends it as a
 * ReportParamsRequest instead of the parent's ReportTotalRequest.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Request;

/** This month's report. */
public class ReportThisMonthActivity extends ReportTotalActivity {
    {
        period = "this_month";
    }

    @Override
    Request<String> request(String endpoint) {
        return new ReportParamsRequest(this, Request.Method.POST, endpoint, new ReportResponseListener(this), new ReportTotalErrorListener(this));
    }
}

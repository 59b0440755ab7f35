/*
 * Runs the totals report with period "last_month", titled "LAST MONTH", and uses its own home
 * button listener.
 */
package plus.sbs.SmartLoad;

import android.view.View;

/** Last month's report. */
public class ReportLastMonthActivity extends ReportTotalActivity {
    {
        period = "last_month";
    }

    @Override
    View.OnClickListener home() {
        return new ReportLastMonthClickListener(this);
    }
}

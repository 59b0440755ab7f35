package plus.sbs.SmartLoad;

import android.view.View;

/** Report of this month and the two before it. */
public class ReportThreeMonthActivity extends ReportTotalActivity {
    {
        period = "three_month";
    }

    @Override
    View.OnClickListener home() {
        return new ReportThreeMonthClickListener(this);
    }
}

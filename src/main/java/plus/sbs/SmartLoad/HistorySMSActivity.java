package plus.sbs.SmartLoad;

import android.os.Bundle;

import plus.sbs.nettunnelflexiloadbd.R;

/** SMS history. */
public class HistorySMSActivity extends HistoryPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_history_sms);
        setup(new HistorySmsAdapter(rows), new OpenSecondFromSmsListener(this));
        recyclerView.addOnScrollListener(new HistorySMSScrollListener(this));
        handler.post(new HistorySMSRetryTask(this));
    }

    @Override
    String endpoint() {
        return "history_sms";
    }
}

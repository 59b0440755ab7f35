/*
 * Opens SMS history by giving HistoryPageActivity.setup the "history_sms" endpoint, an adapter
 * over the shared rows, a home listener, the SMS scroll listener and the first-page task.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;

import plus.sbs.nettunnelflexiloadbd.R;

/** SMS history. */
public class HistorySMSActivity extends HistoryPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup("history_sms", R.layout.activity_history_sms, new HistorySmsAdapter(rows), new OpenSecondFromSmsListener(this),
                new HistorySMSScrollListener(this), new HistorySMSRetryTask(this));
    }
}

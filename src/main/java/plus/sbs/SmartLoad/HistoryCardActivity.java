package plus.sbs.SmartLoad;

import android.os.Bundle;

import plus.sbs.nettunnelflexiloadbd.R;

/** Card history; a row's code is shown after its PIN check. */
public class HistoryCardActivity extends HistoryPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup("history_card", R.layout.activity_history_card, new PinRequestAdapter(this), new OpenSecondFromCardListener(this),
                new HistoryCardScrollListener(this), new HistoryCardRetryTask(this));
    }
}

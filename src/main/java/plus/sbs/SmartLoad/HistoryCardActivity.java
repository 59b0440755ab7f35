package plus.sbs.SmartLoad;

import android.os.Bundle;

import plus.sbs.nettunnelflexiloadbd.R;

/** Card history; a row's code is shown after its PIN check. */
public class HistoryCardActivity extends HistoryPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_history_card);
        setup(new PinRequestAdapter(this), new OpenSecondFromCardListener(this));
        recyclerView.addOnScrollListener(new HistoryCardScrollListener(this));
        handler.post(new HistoryCardRetryTask(this));
    }

    @Override
    String endpoint() {
        return "history_card";
    }
}

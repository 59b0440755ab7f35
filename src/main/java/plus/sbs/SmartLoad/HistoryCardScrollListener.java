package plus.sbs.SmartLoad;

import android.support.v7.widget.RecyclerView;

/** Loads the next card page once the list is scrolled to its end; HistorySMSScrollListener reuses it for SMS. */
class HistoryCardScrollListener extends RecyclerView.OnScrollListener {
    final HistoryPageActivity activity;

    HistoryCardScrollListener(HistoryPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.wantsMore()) {
            activity.loading = true;
            activity.handler.post(nextPage());
        }
    }

    Runnable nextPage() {
        return new HistoryCardCounterRetryTask(this);
    }
}

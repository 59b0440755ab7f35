package plus.sbs.SmartLoad;

import android.support.v7.widget.RecyclerView;

/** Loads the next card page once the list is scrolled to its end. */
class HistoryCardScrollListener extends RecyclerView.OnScrollListener {
    final HistoryCardActivity activity;

    HistoryCardScrollListener(HistoryCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.wantsMore()) {
            activity.loading = true;
            activity.handler.post(new HistoryCardCounterRetryTask(this));
        }
    }
}

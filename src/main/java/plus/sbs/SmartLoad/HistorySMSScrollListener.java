package plus.sbs.SmartLoad;

import android.support.v7.widget.RecyclerView;

/** Loads the next SMS page once the list is scrolled to its end. */
class HistorySMSScrollListener extends RecyclerView.OnScrollListener {
    final HistorySMSActivity activity;

    HistorySMSScrollListener(HistorySMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.wantsMore()) {
            activity.loading = true;
            activity.handler.post(new HistorySMSCounterRetryTask(this));
        }
    }
}

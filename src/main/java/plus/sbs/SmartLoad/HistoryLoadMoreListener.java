package plus.sbs.SmartLoad;

class HistoryLoadMoreListener implements LoadMoreCallback {
    final HistoryFlexiActivity activity;

    HistoryLoadMoreListener(HistoryFlexiActivity historyFlexiActivity) {
        this.activity = historyFlexiActivity;
    }

    // Appends a progress placeholder, then fetches the next page after a short delay
    @Override
    public void onLoadMore() {
        this.activity.historyList.add(null);
        // The index passed is size - 1, the position the null entry just took.
        this.activity.adapter.notifyItemInserted(this.activity.historyList.size() - 1);
        // LoadMoreRunnable runs 2000 ms later on this handler's thread.
        this.activity.handler.postDelayed(new LoadMoreRunnable(this), 2000);
    }
}

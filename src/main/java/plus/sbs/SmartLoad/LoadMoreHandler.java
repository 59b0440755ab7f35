package plus.sbs.SmartLoad;

/**
 * Adds a null placeholder row, then loads the next page after a fixed delay.
 */
class LoadMoreHandler implements LoadMoreCallback {
    final HistoryPaymentActivity activity;

    LoadMoreHandler(HistoryPaymentActivity activity) {
        this.activity = activity;
    }

    @Override // plus.sbs.SmartLoad.LoadMoreCallback
    public void onLoadMore() {
        this.activity.payments.add(null);
        // The index passed is that of the null just appended.
        this.activity.paymentAdapter.notifyItemInserted(this.activity.payments.size() - 1);
        // LoadMoreRunnable3 runs 2000 ms later and advances page and offset.
        this.activity.handler.postDelayed(new LoadMoreRunnable3(this), 2000L);
    }
}

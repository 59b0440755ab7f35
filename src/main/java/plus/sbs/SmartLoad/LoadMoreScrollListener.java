package plus.sbs.SmartLoad;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.m {
    final PaymentHistoryHost owner;

    final android.support.v7.widget.ca layoutManager;

    LoadMoreScrollListener(PaymentHistoryHost paymentHistoryHost, android.support.v7.widget.ca caVar) {
        this.owner = paymentHistoryHost;
        this.layoutManager = caVar;
    }

    @Override
    public void a(RecyclerView recyclerView, int i, int i2) {
        super.a(recyclerView, i, i2);
        this.owner.totalItemCount = this.layoutManager.h();
        this.owner.firstVisibleItem = this.layoutManager.w();
        // Fires when totalItemCount is at most firstVisibleItem + visibleThreshold. For example,
        // 30 <= 25 + 5 triggers. loading is set even without a listener, blocking repeats until
        // cleared.
        if (!this.owner.loading && this.owner.totalItemCount <= this.owner.firstVisibleItem + this.owner.visibleThreshold) {
            if (this.owner.loadMoreListener != null) {
                this.owner.loadMoreListener.onLoadMore();
            }
            this.owner.loading = true;
        }
    }
}

package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final PaymentHistoryAdapter owner;

    final LinearLayoutManager layoutManager;

    LoadMoreScrollListener(PaymentHistoryAdapter paymentHistoryHost, LinearLayoutManager caVar) {
        this.owner = paymentHistoryHost;
        this.layoutManager = caVar;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        this.owner.totalItemCount = this.layoutManager.getItemCount();
        this.owner.firstVisibleItem = this.layoutManager.findLastVisibleItemPosition();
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

/*
 * Scroll listener that drives paging for PaymentHistoryAdapter. On each scroll it copies the
 * layout manager's item count and last visible position into the adapter, then triggers the
 * adapter's load-more callback once per loading cycle.
 */
package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final PaymentHistoryAdapter owner;

    final LinearLayoutManager layoutManager;

    LoadMoreScrollListener(PaymentHistoryAdapter owner, LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Both values are recomputed on every scroll event, so the check below uses the current
        // list size.
        this.owner.totalItemCount = this.layoutManager.getItemCount();
        this.owner.lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        // Fires when totalItemCount is at most lastVisibleItem + visibleThreshold. For example,
        // 30 <= 25 + 5 triggers. loading is set even without a listener, blocking repeats until
        // cleared.
        if (!this.owner.loading && this.owner.totalItemCount <= this.owner.lastVisibleItem + this.owner.visibleThreshold) {
            if (this.owner.loadMoreListener != null) {
                this.owner.loadMoreListener.onLoadMore();
            }
            this.owner.loading = true;
        }
    }
}

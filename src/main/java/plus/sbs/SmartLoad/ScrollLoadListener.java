/*
 * Watches a RecyclerView's scrolling for ListScroller and fires its load-more callback once the
 * last visible item is within visibleThreshold of the end.
 */
package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ScrollLoadListener extends RecyclerView.OnScrollListener {
    final LinearLayoutManager layoutManager;
    final ListScroller owner;

    ScrollLoadListener(ListScroller owner, LinearLayoutManager layoutManager) {
        super();
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.owner.totalItemCount = this.layoutManager.getItemCount();
        this.owner.lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        // near the end of the list and not already loading: ask for more
        if (!this.owner.isLoading && this.owner.totalItemCount <= this.owner.lastVisibleItem + this.owner.visibleThreshold) {
            if (this.owner.loadMoreListener != null) {
                this.owner.loadMoreListener.onLoadMore();
            }
            this.owner.isLoading = true;
        }
    }
}

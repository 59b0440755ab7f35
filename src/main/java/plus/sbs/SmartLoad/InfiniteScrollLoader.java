package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Adapter base that owns the load-more state InfiniteScrollListener reads and sets.
 */
abstract class InfiniteScrollLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int totalItemCount;
    int lastVisibleItem;
    int visibleThreshold = 5;
    boolean loading;
    LoadMoreCallback onLoadMoreListener;

    InfiniteScrollLoader(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(new InfiniteScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        }
    }

    void setOnLoadMoreListener(LoadMoreCallback onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    void resetLoading() {
        loading = false;
    }
}

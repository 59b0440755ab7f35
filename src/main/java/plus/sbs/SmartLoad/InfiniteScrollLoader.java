package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Adapter base that owns the load-more state InfiniteScrollListener reads and sets; a null entry
 * in its items is the progress row of the page being loaded.
 */
abstract class InfiniteScrollLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int totalItemCount;
    int lastVisibleItem;
    int visibleThreshold = 5;
    boolean loading;
    LoadMoreCallback onLoadMoreListener;
    private final List<?> items;

    InfiniteScrollLoader(RecyclerView recyclerView, List<?> items) {
        this.items = items;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(new InfiniteScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 0 : 1;
    }

    void setOnLoadMoreListener(LoadMoreCallback onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    void resetLoading() {
        loading = false;
    }
}

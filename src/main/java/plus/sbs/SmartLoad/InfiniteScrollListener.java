package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks the owner for more items when scrolling nears the end of the list.
 */
class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    private final InfiniteScrollLoader owner;
    private final LinearLayoutManager layoutManager;

    InfiniteScrollListener(InfiniteScrollLoader owner, LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy){

        super.onScrolled(recyclerView, dx, dy);
        owner.totalItemCount = layoutManager.getItemCount();
        owner.lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Request more items once the end of the list comes within the threshold
        if ( !owner.loading && ( owner.totalItemCount <= ( owner.lastVisibleItem + owner.visibleThreshold ) ) ) {

            if( owner.onLoadMoreListener != null ){
                owner.onLoadMoreListener.onLoadMore();
            }
            // Set even with no listener; no further loads fire until owner.loading is false again.
            owner.loading = true;
        }
    }

}

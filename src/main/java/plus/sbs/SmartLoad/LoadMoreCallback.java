package plus.sbs.SmartLoad;

/**
 * Asked for the next page when a list scrolls near its end.
 */
interface LoadMoreCallback {
    void onLoadMore();
}

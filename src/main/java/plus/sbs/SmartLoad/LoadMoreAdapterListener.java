/*
 * Starts loading another reseller page by appending a null placeholder row and announcing it, then
 * runs LoadMoreRunnable2 on the activity's handler after 2000 ms.
 */
package plus.sbs.SmartLoad;

class LoadMoreAdapterListener implements LoadMoreCallback {
    final ResellersActivity activity;

    LoadMoreAdapterListener(ResellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.resellerList.add(null);
        this.activity.adapter.notifyItemInserted(this.activity.resellerList.size() - 1);
        this.activity.handler.postDelayed(new LoadMoreRunnable2(this), 2000);
    }
}

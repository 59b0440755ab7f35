/*
 * Adapter for access-log entries that also holds paging state (counts, threshold, isLoading and
 * the load-more callback) for ScrollLoadListener. The listener is registered on the RecyclerView
 * when the adapter is built. Each holder shows the time and the event followed by the IP address,
 * and its click listener receives the holder and this adapter.
 */
package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import plus.sbs.nettunnelflexiloadbd.R;

/** Access-log rows; ScrollLoadListener asks loadMoreListener for more near the end. */
class ListScroller extends RecyclerView.Adapter<ListScroller.AccessLogHolder> {
    int totalItemCount, lastVisibleItem, visibleThreshold = 5;
    boolean isLoading;
    LoadMoreCallback loadMoreListener;
    final List<AccessLogItem> items;

    ListScroller(RecyclerView recyclerView, List<AccessLogItem> items) {
        this.items = items;
        // The RecyclerView must already have a LinearLayoutManager; any other manager type fails
        // this cast.
        recyclerView.addOnScrollListener(new ScrollLoadListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
    }

    @Override
    public AccessLogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccessLogHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_access_log, parent, false), this);
    }

    @Override
    public void onBindViewHolder(AccessLogHolder holder, int position) {
        // The bound entry is stored on the holder, which the click listener was given, so a click
        // sees whatever item is bound at that moment.
        holder.item = items.get(position);
        holder.time.setText(holder.item.getLogsTime());
        holder.event.setText(holder.item.getEvent() + "  " + holder.item.getIpAddress());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class AccessLogHolder extends RecyclerView.ViewHolder {
        AccessLogItem item;
        final TextView time, event;

        AccessLogHolder(View view, ListScroller panel) {
            super(view);
            time = view.findViewById(R.id.tv_log_time);
            event = view.findViewById(R.id.tv_log_event);
            // One listener is made per holder at creation, not on each bind, so recycled holders
            // keep it.
            view.setOnClickListener(new AccessLogDetailsClickListener(this, panel));
        }
    }
}

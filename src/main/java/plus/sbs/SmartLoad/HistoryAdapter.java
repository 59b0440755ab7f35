/*
 * Shows top-up history rows over a list it shares with HistoryFlexiActivity. InfiniteScrollLoader
 * gives non-null entries view type 1, which inflates a history row, and null entries type 0, which
 * inflates the progress layout. Binding formats a record through HistoryBase.bindRow and makes the
 * row open a DialogHost for that record.
 */
package plus.sbs.SmartLoad;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/** Top-up history rows; a null entry is the progress row of the page being loaded. */
class HistoryAdapter extends InfiniteScrollLoader {
    /**
     * The base class only holds a List<?>, so this typed reference is what gives binding its
     * HistoryRecord.
     */
    final ArrayList<HistoryRecord> items;

    HistoryAdapter(RecyclerView recyclerView, ArrayList<HistoryRecord> items) {
        super(recyclerView, items);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.item_row_history : R.layout.progress_item, parent, false);
        return new RecyclerView.ViewHolder(v) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryRecord r = items.get(position);
        // A null entry is the progress row and has nothing to bind.
        if (r != null) {
            HistoryBase.bindRow(holder.itemView, r.receiver + " (" + r.serviceName + ")", "Amount " + r.amount + ", cost " + r.cost, r.time, r.status);
            holder.itemView.setOnClickListener(new DialogHost(r));
        }
    }
}

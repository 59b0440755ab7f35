/*
 * Shows SMS history from JSON objects in a list shared with HistoryPageActivity, which appends
 * each page and notifies this adapter. Every row reuses the top-up row layout through
 * HistoryBase.bindRow, with the receiver as title and the message as detail.
 */
package plus.sbs.SmartLoad;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/** SMS history rows. */
class HistorySmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ArrayList<JSONObject> rows;

    HistorySmsAdapter(ArrayList<JSONObject> rows) {
        this.rows = rows;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_history, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONObject o = rows.get(position);
        // The opt getters return "" or 0 for a missing key. A row without status therefore reads
        // as Pending instead of throwing.
        HistoryBase.bindRow(holder.itemView, o.optString("receiver"), o.optString("message"), o.optString("time"), o.optInt("status"));
    }
}

package plus.sbs.SmartLoad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/**
 * Shows pack rows, each with an amount and an offer, using the item_row_amount_pack layout.
 */
public class PackAdapter extends RecyclerView.Adapter<PackAdapter.PackViewHolder> {
    private Context context;
    private ArrayList<PackItem> items = new ArrayList<>();

    /**
     * Caches both TextViews so binding does not search the row again.
     */
    public class PackViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;
        public TextView offerText;

        public PackViewHolder(View itemView) {
            super(itemView);
            this.amountText = itemView.findViewById(R.id.tv_amount);
            this.offerText = itemView.findViewById(R.id.tv_offer);
        }
    }

    public PackAdapter(Context context, ArrayList<PackItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public PackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_amount_pack, parent, false));
    }

    /**
     * The amount is prefixed with "Amount: ". The offer is limited to three lines and cut with a
     * trailing ellipsis.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(PackViewHolder holder, int position) {
        PackItem item = this.items.get(position);
        String amount = item.getAmount();
        String offer = item.getOffer();
        holder.amountText.setText("Amount: " + amount);
        holder.offerText.setEllipsize(TextUtils.TruncateAt.END);
        holder.offerText.setMaxLines(3);
        holder.offerText.setText(offer);
    }

    /**
     * Returns the list size, or 0 when the list given to the constructor was null.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }
}

package plus.sbs.SmartLoad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/**
 * Shows one amount per row using the item_row_amount layout.
 */
public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.AmountViewHolder> {
    private Context context;
    private ArrayList<AmountItem> items = new ArrayList<>();

    /**
     * Caches the amount TextView so binding does not search the row again.
     */
    public class AmountViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;

        public AmountViewHolder(View itemView) {
            super(itemView);
            this.amountText = itemView.findViewById(R.id.amount);
        }
    }

    public AmountAdapter(Context context, ArrayList<AmountItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * parent's own context is used for inflation. The context field is not used here.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AmountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_amount, parent, false));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(AmountViewHolder holder, int position) {
        holder.amountText.setText(this.items.get(position).getAmount());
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

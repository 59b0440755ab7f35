/*
 * RecyclerView adapter for payment-history rows with paging support. A null entry in items is
 * drawn as an indeterminate progress row, and any other entry as a payment row coloured by its
 * type. When the RecyclerView already has a LinearLayoutManager, the constructor attaches a
 * LoadMoreScrollListener, which reads and writes the package-private paging fields here. After the
 * callback fires, loading stays true until resetLoading() is called, so the caller must reset it
 * once the next page is added.
 */
package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

public class PaymentHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Set through setOnLoadMoreListener; if it is null, reaching the end of the list still sets
     * loading without loading anything.
     */
    LoadMoreCallback loadMoreListener;
    boolean loading;
    /**
     * Number of rows left below the last visible one at which loading starts; with 5, a 30-item
     * list triggers once position 25 is visible.
     */
    int visibleThreshold = 5;
    int totalItemCount;
    int lastVisibleItem;
    private Context context;
    /**
     * The constructor replaces this with the caller's own list, so the caller's changes appear
     * here after a notify call.
     */
    private ArrayList<PaymentHistoryItem> items = new ArrayList<>();
    /**
     * View type constants: 1 marks a payment row and 0 the progress row.
     */
    private final int viewTypeItem = 1;
    private final int viewTypeProgress = 0;

    public PaymentHistoryAdapter(Context context, ArrayList<PaymentHistoryItem> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;

        // getLayoutManager() is null before a manager is set, so the manager must be attached
        // before this adapter is built, or no paging listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnLoadMoreListener(LoadMoreCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    // A null entry stands for the progress row shown while more items load
    @Override
    public int getItemViewType(int position) {
        return items.get(position) != null ? viewTypeItem : viewTypeProgress;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any view type other than 1 gets the progress layout.
        if (viewType == viewTypeItem) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_payment_history, viewGroup, false);
            vh = new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_item, viewGroup, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides the binding, matching the layout chosen in
        // onCreateViewHolder.
        if (holder instanceof ItemViewHolder) {
            // A holder of this class only comes from a position with a non-null item, since
            // getItemViewType maps null to the progress type.
            PaymentHistoryItem mItem = items.get(position);

            String addedTo = mItem.getAddedTo();
            String payAmount = mItem.getPayAmount();
            String payBalance = mItem.getPayBalance();
            String payTime = mItem.getPayTime();
            String payNote = mItem.getPayNote();
            String type = mItem.getType();

            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // The checks are case-sensitive substring tests and are not exclusive. When several
            // match, the later block wins, so "Canceled" overrides "return" and "transfer". With
            // no match, the row has no colour and no icon.
            itemViewHolder.layout.setBackgroundColor(Color.TRANSPARENT);
            // Recycled holders keep the previous row's colour and icon, so these resets, together
            // with the layout reset above, clear them before the type checks.
            itemViewHolder.paymentImage.setBackgroundColor(Color.TRANSPARENT);
            itemViewHolder.paymentImage.setImageDrawable(null);
            if (type.contains("transfer")) {
                itemViewHolder.layout.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.transfer_color));
                itemViewHolder.paymentImage.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.transfer_color));
                itemViewHolder.paymentImage.setImageResource(R.drawable.payment);
            }
            if (type.contains("return")) {
                itemViewHolder.layout.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.returned_color));
                itemViewHolder.paymentImage.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.returned_color));
                itemViewHolder.paymentImage.setImageResource(R.drawable.returned);
            }
            if (type.contains("Canceled")) {
                itemViewHolder.layout.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.refund_color));
                itemViewHolder.paymentImage.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.refund_color));
                itemViewHolder.paymentImage.setImageResource(R.drawable.refund);
            }

            itemViewHolder.addedToText.setText(addedTo);

            itemViewHolder.payAmountText.setText(payAmount);
            itemViewHolder.payBalanceText.setText(payBalance);
            itemViewHolder.payNoteText.setText(payNote);
            itemViewHolder.payTimeText.setText(payTime);
            itemViewHolder.paymentItem = mItem;
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Clears the flag set by the scroll listener; until this runs, no further load-more callback
     * fires.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * Holds the views of one payment row; the ids are looked up once here instead of on each bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView addedToText;
        public TextView payAmountText;
        public TextView payBalanceText;
        public TextView payNoteText;
        public TextView payTimeText;
        public PaymentHistoryItem paymentItem;
        public LinearLayout layout;

        public ImageView paymentImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.layout = itemView.findViewById(R.id.image_layout);

            this.paymentImage = itemView.findViewById(R.id.image_payment_history);

            this.addedToText = itemView.findViewById(R.id.tv_added_to);

            this.payAmountText = itemView.findViewById(R.id.tv_pay_amount);
            this.payBalanceText = itemView.findViewById(R.id.tv_pay_balance);
            this.payNoteText = itemView.findViewById(R.id.tv_pay_note);
            this.payTimeText = itemView.findViewById(R.id.tv_pay_time);
        }
    }

    /**
     * Holder for the progress row; its bar is made indeterminate when bound.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}

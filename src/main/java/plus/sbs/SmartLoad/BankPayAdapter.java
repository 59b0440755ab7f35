package plus.sbs.SmartLoad;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/**
 * Lists transactions with their short name, amount, submit date and a status label.
 */
public class BankPayAdapter extends RecyclerView.Adapter< BankPayAdapter.BankPayViewHolder > {

    private Context context;

    private ArrayList< TransactionItem > items = new ArrayList<>();

    public BankPayAdapter(Context context, ArrayList< TransactionItem > items) {

        this.context = context;
        this.items = items;

    }

    public class BankPayViewHolder extends RecyclerView.ViewHolder {

        public TextView shortName;
        public TextView amount;
        public TextView submitDate;
        public TextView status;

        public BankPayViewHolder(View view) {
            super(view);

            shortName = view.findViewById(R.id.tv_short_name);
            amount = view.findViewById(R.id.tv_amount);
            submitDate = view.findViewById(R.id.tv_submit_date);
            status = view.findViewById(R.id.tv_status);
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder( BankPayViewHolder viewHolder, int position) {

        TransactionItem item = items.get(position);

        String amount = item.getAmount();
        item.getAccountNumber();
        item.getReceiveDate();
        item.getRequestDate();
        item.getServiceId();
        String submitDate = item.getSubmitDate();
        String shortName = item.getShortName();
        int status = item.getStatus();

        viewHolder.shortName.setText( shortName );
        viewHolder.amount.setText( amount );
        viewHolder.submitDate.setText( submitDate );

        // Status 0 shows Pending, 4 Complete and 5 Cancel, each with its own color; any other
        // status shows no text.
        viewHolder.status.setText( "" );
        if( status == 0 ){
            viewHolder.status.setText( "Pending" );
            viewHolder.status.setTextColor( ContextCompat.getColor( context, R.color.pending_color ) );
        }

        if( status == 4 ){
            viewHolder.status.setText( "Complete" );
            viewHolder.status.setTextColor( ContextCompat.getColor( context, R.color.completed_color ) );
        }

        if( status == 5 ){
            viewHolder.status.setText( "Cancel" );
            viewHolder.status.setTextColor( ContextCompat.getColor( context, R.color.canceled_color ) );
        }
    }

    @Override
    public BankPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_bank_pay, parent, false);

        return new BankPayViewHolder(itemView);
    }

}

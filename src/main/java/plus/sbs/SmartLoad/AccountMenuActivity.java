/*
 * Binds reseller rows to a RecyclerView through the InfiniteScrollLoader base, which receives the
 * same items list. View type 1 gets a reseller row holder; every other type gets an empty progress
 * row. Each row holder keeps its ReportEntry and a click listener, and the dialogs reached from a
 * row read and write the shared fields here: the context, the list, url, progressDialog, the open
 * dialog and requestData.
 */
package plus.sbs.SmartLoad;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/** Adapter of the reseller list (ReportEntry rows, null = progress row); holds what the row options use. */
class AccountMenuActivity extends InfiniteScrollLoader {
    final Context context;
    final ArrayList<ReportEntry> items;
    String userKey, itemTitle, itemName, itemLabel, userName, deviceId, url, sessionValue, requestData;
    int userType;
    ProgressDialog progressDialog;
    UserSession userSession;
    AlertDialog dialog;

    AccountMenuActivity(Context context, ArrayList<ReportEntry> items, RecyclerView recyclerView) {
        super(recyclerView, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 is a reseller row; any other type inflates progress_item in an anonymous holder
        // that is never bound to data.
        if (viewType == 1) {
            return new AccountMenuHolder(this, inflater.inflate(R.layout.item_row_reseller, parent, false));
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.progress_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress rows are skipped. For a reseller row with count 3, name Shop and label Agent
        // the name column reads 3. Shop (Agent), and the entry's value goes in the balance column.
        if (holder instanceof AccountMenuHolder) {
            AccountMenuHolder h = (AccountMenuHolder) holder;
            // The entry is stored on the holder at every bind, so a recycled holder always carries
            // the entry of the row it now shows.
            h.item = items.get(position);
            h.nameText.setText(h.item.getCount() + ". " + h.item.getName() + " (" + h.item.getLabel() + ")");
            h.balanceText.setText(h.item.getValue());
        }
    }

    /** One reseller row; a click opens the row's options. */
    static class AccountMenuHolder extends RecyclerView.ViewHolder {
        final AccountMenuActivity activity;
        final TextView nameText, balanceText;
        ReportEntry item;

        AccountMenuHolder(AccountMenuActivity activity, View view) {
            super(view);
            this.activity = activity;
            nameText = view.findViewById(R.id.rowName);
            balanceText = view.findViewById(R.id.rowValue);
            view.setOnClickListener(new MenuItemClickListener(this, activity));
        }
    }
}

/*
 * Binds the card history rows of HistoryCardActivity, reading its live rows list of JSON objects.
 * A row tap opens a PIN dialog whose OK button and enter key go to PinDialogClickListener and
 * EnterKeyListener. sendRequest posts card_code with the row's card id and the adapter's pin, and
 * ServiceDialogHolder handles the reply through ServerReply.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Card history rows; a row click asks the PIN and fetches that card's code. */
class PinRequestAdapter extends RecyclerView.Adapter<PinRequestAdapter.PinDialogHolder> {
    final HistoryCardActivity context;
    String pin;
    /**
     * The connection state is read once, when the adapter is built, and not on each tap.
     */
    final boolean isConnected;

    PinRequestAdapter(HistoryCardActivity context) {
        this.context = context;
        isConnected = context.connected();
    }

    @Override
    public int getItemCount() {
        return context.rows.size();
    }

    @Override
    public PinDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PinDialogHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_history, parent, false));
    }

    @Override
    public void onBindViewHolder(PinDialogHolder holder, int position) {
        // Storing the JSON row in the holder ties a later tap to the card now shown. The opt
        // getters return "" or 0 for missing keys instead of throwing.
        JSONObject o = holder.card = context.rows.get(position);
        HistoryBase.bindRow(holder.itemView, o.optString("name"), "Amount " + o.optString("amount") + ", serial " + o.optString("serial"),
                o.optString("time"), o.optInt("status"));
    }

    class PinDialogHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final PinRequestAdapter activity = PinRequestAdapter.this;
        JSONObject card;

        PinDialogHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_card_pin);
            EditText pinInput = dialog.findViewById(R.id.pinInput);
            Button ok = dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new PinDialogClickListener(this, pinInput, dialog));
            pinInput.setOnEditorActionListener(new EnterKeyListener(this, ok));
            dialog.show();
        }

        void sendRequest() {
            Map<String, String> map = new HashMap<>();
            map.put("KEY_cardId", card.optString("id"));
            // pin belongs to the adapter, so every holder shares it and the value stored last is
            // the one sent.
            map.put("KEY_pin", pin);
            // The progress dialog is shown before sending and is passed to ServerReply along with
            // the request.
            context.progressDialog.show();
            context.send("card_code", map, new ServerReply(context, context.progressDialog, new ServiceDialogHolder(context)));
        }
    }
}

/*
 * Shows a reseller's rates from a JSONArray and edits them one at a time. Each row binds the
 * service and rate strings of its object; a click opens a numeric dialog prefilled with the shown
 * rate, and Save encrypts the reseller id, the row index and the new rate and posts them to
 * reseller_rate. On success the local array entry gets the typed rate and only that row is
 * redrawn. The adapter also carries the activity's user key, device id, progress dialog and the
 * last encrypted payload.
 */
package plus.sbs.SmartLoad;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Rows of a reseller's rates ({service, rate}); a click asks the new rate and saves it with DataRequest. */
class DataAdapter extends RecyclerView.Adapter<DataAdapter.Holder> {
    final ResellerRateEditActivity context;
    final JSONArray rates;
    final String userKey, deviceId;
    String data;
    ProgressDialog dialog;

    /**
     * userKey and deviceId are copied from the activity once, so later changes there are not seen
     * here.
     */
    DataAdapter(ResellerRateEditActivity context, JSONArray rates) {
        this.context = context;
        this.rates = rates;
        userKey = context.userKey;
        deviceId = context.deviceId;
        dialog = context.progressDialog;
    }

    @Override
    public int getItemCount() {
        return rates.length();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_reseller, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // optString gives an empty string when a key is absent, so an object without rate shows a
        // blank value.
        JSONObject rate = rates.optJSONObject(position);
        holder.serviceText.setText(rate.optString("service"));
        holder.rateText.setText(rate.optString("rate"));
    }

    /** One rate row. */
    static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, DialogInterface.OnClickListener {
        final DataAdapter owner;
        final TextView serviceText, rateText;
        EditText rateInput;

        Holder(DataAdapter owner, View view) {
            super(view);
            this.owner = owner;
            serviceText = view.findViewById(R.id.rowName);
            rateText = view.findViewById(R.id.rowValue);
            // The holder serves as both listeners: the row click opens the dialog, and the
            // dialog's Save button calls the DialogInterface onClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            rateInput = new EditText(owner.context);
            rateInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // A new input is made on each click and kept in rateInput, which Save reads.
            rateInput.setText(rateText.getText());
            new AlertDialog.Builder(owner.context).setTitle(serviceText.getText()).setView(rateInput)
                    .setPositiveButton("Save", this).setNegativeButton("Cancel", null).show();
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The index is read when Save is pressed and sent as text, so the third row sends 2.
            final int position = getAdapterPosition();
            final String rate = rateInput.getText().toString().trim();
            Map<String, String> map = new HashMap<>();
            map.put("KEY_resellerId", owner.context.resellerId);
            map.put("KEY_position", String.valueOf(position));
            map.put("KEY_rate", rate);
            // The payload is stored on the adapter because DataRequest receives only the holder; a
            // null result sends nothing.
            owner.data = ServerReply.encrypt(owner.context, map);
            if (owner.data == null) return;
            ServerReply reply = new ServerReply(owner.context, owner.dialog, json -> {
                // The typed value, not a value from the server, is written back into the shared
                // JSONArray before the row redraws.
                owner.rates.getJSONObject(position).put("rate", rate);
                owner.notifyItemChanged(position);
                Toast.makeText(owner.context, json.getString("message"), Toast.LENGTH_SHORT).show();
            });
            owner.dialog.show();
            Volley.newRequestQueue(owner.context).add(new DataRequest(this, Request.Method.POST, owner.context.url + "reseller_rate", reply, new ResponseErrorListener(this)));
        }
    }
}

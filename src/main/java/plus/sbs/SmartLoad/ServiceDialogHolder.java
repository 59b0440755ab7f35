package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import plus.sbs.nettunnelflexiloadbd.R;

/** Shows the card code reply in a dialog. */
class ServiceDialogHolder implements Response.Listener<String> {
    final HistoryCardActivity activity;

    ServiceDialogHolder(HistoryCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(new CipherHelper().decrypt(response)));
            if (activity.accepted(json)) {
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_history_details);
                ((TextView) dialog.findViewById(R.id.details)).setText(json.getString("name") + "\nSerial: "
                        + json.getString("serial") + "\nCode: " + json.getString("code"));
                dialog.findViewById(R.id.close).setOnClickListener(new ServiceDialogDismissListener(this, dialog));
                dialog.show();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import plus.sbs.nettunnelflexiloadbd.R;

/** Shows the card code reply in a dialog. */
class ServiceDialogHolder implements ServerReply.Step {
    final HistoryCardActivity activity;

    ServiceDialogHolder(HistoryCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(JSONObject json) throws JSONException {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_history_details);
        ((TextView) dialog.findViewById(R.id.details)).setText(json.getString("name") + "\nSerial: "
                + json.getString("serial") + "\nCode: " + json.getString("code"));
        dialog.findViewById(R.id.close).setOnClickListener(new ServiceDialogDismissListener(this, dialog));
        dialog.show();
    }
}

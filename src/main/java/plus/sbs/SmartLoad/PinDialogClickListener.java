package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Confirms the PIN dialog: stores the PIN and sends the request when connected.
 */
class PinDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final PinRequestAdapter.PinDialogHolder holder;
    final EditText text;

    PinDialogClickListener(PinRequestAdapter.PinDialogHolder holder, EditText text, Dialog dialog) {
        this.holder = holder;
        this.text = text;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A PIN made only of spaces counts as empty. The dialog then stays open.
        if (this.text.getText().toString().trim().isEmpty()) {
            Toast.makeText(this.holder.activity.context, "Enter Your PIN.", Toast.LENGTH_LONG).show();
            return;
        }
        // The PIN is stored untrimmed, exactly as typed.
        this.holder.activity.pin = this.text.getText().toString();
        if (this.holder.activity.isConnected) {
            this.holder.sendRequest();
        } else {
            Toast.makeText(this.holder.activity.context, "No Internet Connection.", Toast.LENGTH_LONG).show();
        }
        // Reached whether or not the request was sent, so the dialog closes even when offline.
        this.dialog.dismiss();
    }
}

/*
 * Handles the check button inside the e-PIN dialog. It reaches the screen through owner.owner,
 * requires both trimmed inputs, and posts them to epin_check with the user key; the reply closes
 * the dialog and puts the server's error field into the result view.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/** Sends the dialog's e-PIN and number to the server and shows its answer on the screen. */
class EpinCheckClickListener implements View.OnClickListener {
    final EpinCheckDialogClickListener owner;
    final Dialog dialog;

    EpinCheckClickListener(EpinCheckDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EpinDialogHost host = owner.owner;
        EPinActivity a = host.activity;
        String epin = host.epinInput.getText().toString().trim(), number = host.numberInput.getText().toString().trim();
        // If either input is blank a toast shows and the dialog stays open.
        if (epin.isEmpty() || number.isEmpty()) {
            Toast.makeText(a.getApplicationContext(), "Enter the e-PIN and the number", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("KEY_EPIN", epin);
        map.put("KEY_NUMBER", number);
        a.post("epin_check", a.userKey, map, new ServerReply(a, a.progressDialog, o -> {
            dialog.dismiss();
            a.resultView.setText(o.getString("error"));
        }));
    }
}

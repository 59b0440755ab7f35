/*
 * Handles the reseller-list reply. The body goes through CipherHelper.decrypt and is parsed as
 * JSON, and the integer "success" selects the branch. On 1 the list fills two parallel arrays on
 * the host, and a non-cancelable dialog shows the names in a spinner, with submit and cancel
 * buttons wired to their listeners. On 0 a "No Reseller" toast appears; 2, 3 and other codes show
 * a toast and open FakeActivity in a cleared task.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import plus.sbs.nettunnelflexiloadbd.R;

class ResellerListResponseListener implements Response.Listener<String> {
    final ResellerListHost owner;

    ResellerListResponseListener(ResellerListHost resellerListHost) {
        this.owner = resellerListHost;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first so the progress dialog closes whatever the outcome.
        this.owner.progressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(new String(new CipherHelper().decrypt(response)));
            if (jSONObject.getInt("success") == 1) {
                JSONArray jSONArray = jSONObject.getJSONArray("list");
                // Both arrays are rebuilt at the list's length, so index i in resellerIds matches
                // index i in resellerNames and the spinner position; an empty list gives empty
                // arrays and an empty spinner.
                this.owner.resellerIds = new String[jSONArray.length()];
                this.owner.resellerNames = new String[jSONArray.length()];
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    this.owner.resellerIds[i] = jSONObject2.getString("id");
                    this.owner.resellerNames[i] = jSONObject2.getString("username");
                }
                Dialog dialog = new Dialog(this.owner.activity);
                // FEATURE_NO_TITLE has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_reseller_list);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // Back presses and outside touches do not close the dialog; the buttons wired
                // below are its way out.
                dialog.setCancelable(false);
                dialog.show();
                // The size is applied again through copied attributes once the
                // window is showing.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                this.owner.resellerSpinner = dialog.findViewById(R.id.spinnerRsList);
                Button button = dialog.findViewById(R.id.btn_sumbit);
                Button button2 = dialog.findViewById(R.id.btn_cancel);
                ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.owner.activity, android.R.layout.simple_spinner_item, this.owner.resellerNames);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.owner.resellerSpinner.setAdapter(arrayAdapter);
                // Both listeners receive this object and the dialog, so each handler can reach the
                // host and the dialog.
                button.setOnClickListener(new ResellerSubmitClickListener(this, dialog));
                button2.setOnClickListener(new DismissDialogClickListener(this, dialog));
            } else if (jSONObject.getInt("success") == 0) {
                Toast.makeText(this.owner.activity, "No Reseller. ", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent;
                if (jSONObject.getInt("success") == 2) {
                    Toast.makeText(this.owner.activity, " Time Out. ", Toast.LENGTH_SHORT).show();
                    intent = new Intent(this.owner.activity, FakeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else if (jSONObject.getInt("success") == 3) {
                    Toast.makeText(this.owner.activity, " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                    intent = new Intent(this.owner.activity, FakeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    Toast.makeText(this.owner.activity, " Time Out. ", Toast.LENGTH_SHORT).show();
                    intent = new Intent(this.owner.activity, FakeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                // Every code other than 0 and 1 ends here, with FakeActivity replacing the current
                // task.
                this.owner.activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception from decrypting, parsing or building the dialog lands here: the dialog
            // is dismissed again and the exception text is shown.
            this.owner.progressDialog.dismiss();
            Toast.makeText(this.owner.activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

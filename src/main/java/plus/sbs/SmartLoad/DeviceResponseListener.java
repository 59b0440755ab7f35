/*
 * Handles the reply to FakeActivity's device check: decrypts it, parses the JSON, and when success
 * is 0 shows a non-cancelable alert with the error text, whose OK button goes to
 * FakeDialogOkListener. Any other success value does nothing.
 */
package plus.sbs.SmartLoad;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Device check reply: a refusal shows the server's text in FakeActivity's alert dialog.
 */
class DeviceResponseListener implements Response.Listener<String> {
    final FakeActivity activity;

    DeviceResponseListener(FakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(new String(new CipherHelper().decrypt(response)));
            if (jsonObj.getInt("success") == 0) {
                activity.alertDialog = new AlertDialog.Builder(activity)
                        .setMessage(jsonObj.getString("error"))
                        .setCancelable(false)
                        .setPositiveButton("OK", new FakeDialogOkListener(activity))
                        .show();
            }
        } catch (Exception e) {
            // A decrypt or JSON failure is only printed, and the screen stays as it was.
            System.out.println("Device check: " + e);
        }
    }
}

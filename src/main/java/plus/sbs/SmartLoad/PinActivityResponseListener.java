/*
 * Handles the server's reply to PinActivity's request. The progress dialog is closed first, then
 * the body is decrypted with CipherHelper and parsed as JSON, and its integer success field picks
 * the outcome. Code 0 shows the server's error text and keeps the user on this screen. Codes 1, 2,
 * 3 and any other value show a message and open FakeActivity in a new task with the back stack
 * cleared.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class PinActivityResponseListener implements Response.Listener<String> {
    final PinActivity activity;

    PinActivityResponseListener(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            CipherHelper jsonCipher = new CipherHelper();
            byte[] output = jsonCipher.decrypt(response);
            String decodesResult = new String(output);
            JSONObject jsonObj = new JSONObject(decodesResult);

            int success = jsonObj.getInt("success");

            // Code 1 still takes its message from the error key, and then sends the user on to
            // FakeActivity.
            if (success == 1) {
                String message = jsonObj.getString("error");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                // new task, clearing the back stack
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            } else if (success == 0) {
                String message = jsonObj.getString("error");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            } else if (success == 2) {
                Toast.makeText(activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            } else if (success == 3) {
                Toast.makeText(activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            } else {
                Toast.makeText(activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            }
        } catch (Exception e) {
            // A decrypt or JSON failure, or a missing success or error key, shows the exception's
            // text and keeps the user on this screen.
            activity.progressDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

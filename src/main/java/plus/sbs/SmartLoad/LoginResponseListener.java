/*
 * Handles a successful login reply for both login screens. It saves the userKey, credentials,
 * account type, device id and base URL to "MyPref" and sets three dialog flags to 1. It then
 * replaces the local services, operators and packs tables with the reply's arrays. Last, it opens
 * SecondActivity with the userKey and closes the login screen. MainActivity passes this same
 * object to Volley as both success and error listener.
 */
package plus.sbs.SmartLoad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Login reply of both login screens: stores the session and the services, operators and packs,
 * then opens SecondActivity.
 */
class LoginResponseListener extends ServerReply {

    LoginResponseListener(final Activity activity, ProgressDialog progressDialog, final String userName, final String password, final String deviceId, final String baseUrl) {
        super(activity, progressDialog, jsonObj -> {
            String userKey = jsonObj.getString("userKey");
            // commit writes synchronously, so every value is stored before SecondActivity is
            // started.
            activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                    .putString("KEY_userKey", userKey)
                    .putString("KEY_userName", userName)
                    .putString("KEY_password", password)
                    .putInt("KEY_type", jsonObj.getInt("type"))
                    .putString("KEY_deviceId", deviceId)
                    .putString("KEY_url", baseUrl)
                    .putInt("dialog_pass", 1)
                    .putInt("dialog_pin", 1)
                    .putInt("dialog_notice", 1)
                    .commit();

            DatabaseHelper db = new DatabaseHelper(activity);
            // Each table is emptied before the inserts, so it mirrors this reply and repeated
            // logins add no duplicates.
            db.deleteServices();
            db.deleteOperators();
            db.deletePacks();
            JSONArray services = jsonObj.getJSONArray("services");
            for (int i = 0; i < services.length(); i++) {
                db.insertService(services.getJSONObject(i).getString("id"), services.getJSONObject(i).getString("name"));
            }
            JSONArray operators = jsonObj.getJSONArray("operators");
            for (int i = 0; i < operators.length(); i++) {
                db.insertOperator(operators.getJSONObject(i).getString("id"), operators.getJSONObject(i).getString("name"));
            }
            JSONArray packs = jsonObj.getJSONArray("packs");
            for (int i = 0; i < packs.length(); i++) {
                JSONObject pack = packs.getJSONObject(i);
                // Each pack row links to its operator by the operator_id string from the reply.
                db.insertPack(pack.getString("operator_id"), pack.getString("amount"), pack.getString("offer"));
            }

            Intent intent = new Intent(activity, SecondActivity.class);
            intent.putExtra("KEY_userKey", userKey);
            activity.startActivity(intent);
            // Finishing removes the login screen, so Back from SecondActivity does not return to
            // it.
            activity.finish();
        });
    }
}

package plus.sbs.SmartLoad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Login reply of both login screens: stores the session and the services, operators and packs,
 * then opens SecondActivity.
 */
class LoginResponseListener implements Response.Listener<String>, Response.ErrorListener {
    private final Activity activity;
    private final ProgressDialog progressDialog;
    private final String userName;
    private final String password;
    private final String deviceId;
    private final String baseUrl;

    LoginResponseListener(Activity activity, ProgressDialog progressDialog, String userName, String password, String deviceId, String baseUrl) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.userName = userName;
        this.password = password;
        this.deviceId = deviceId;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(new String(new CipherHelper().decrypt(response)));
            int success = jsonObj.getInt("success");
            if (success == 1) {
                String userKey = jsonObj.getString("userKey");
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
                    db.insertPack(pack.getString("operator_id"), pack.getString("amount"), pack.getString("offer"));
                }

                Intent intent = new Intent(activity, SecondActivity.class);
                intent.putExtra("KEY_userKey", userKey);
                activity.startActivity(intent);
                activity.finish();
            } else if (success == 0) {
                Toast.makeText(activity, jsonObj.getString("error"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), success == 3 ? " Ops! Your IP was blocked! " : " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, FakeActivity.class);
                intent.setFlags(268468224);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Loads and shows the user's profile. onCreate encrypts the saved user name with
 * ServerReply.encrypt into data and keeps the device id in device. It then queues a ProfileRequest
 * to profile_info built with this activity, and the reply's "profile" object fills one text view
 * line by line.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Shows the user's profile as the server keeps it. */
public class ProfileActivity extends ServerActivity {
    String userKey, device, data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_profile, "Loading...");
        userKey = getIntent().getStringExtra("KEY_userKey");
        device = deviceId;
        Map<String, String> map = new HashMap<>();
        // A missing saved user name is sent as an empty string.
        map.put("KEY_USERNAME", getSharedPreferences("MyPref", MODE_PRIVATE).getString("KEY_userName", ""));
        data = ServerReply.encrypt(this, map);
        progressDialog.show();
        TextView profileView = findViewById(R.id.tv_profile);
        ServerReply reply = new ServerReply(this, progressDialog, o -> {
            JSONObject p = o.getJSONObject("profile");
            // Each getString here throws JSONException when its key is absent from the profile
            // object.
            profileView.setText("User: " + p.getString("username") + "\nName: " + p.getString("fullname")
                    + "\nEmail: " + p.getString("email") + "\nMobile: " + p.getString("mobile")
                    + "\nType: " + p.getString("type") + "\nBalance: " + p.getString("balance"));
        });
        Volley.newRequestQueue(this).add(new ProfileRequest(this, Request.Method.POST, url + "profile_info", reply, new ProfileErrorListener(this)));
    }
}

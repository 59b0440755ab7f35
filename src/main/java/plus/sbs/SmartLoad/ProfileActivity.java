package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Shows the user's profile as the server keeps it. */
public class ProfileActivity extends AppCompatActivity {
    String userKey, device, data;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        userKey = getIntent().getStringExtra("KEY_userKey");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        device = prefs.getString("KEY_deviceId", "");
        Map<String, String> map = new HashMap<>();
        map.put("KEY_USERNAME", prefs.getString("KEY_userName", ""));
        data = ServerReply.encrypt(this, map);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        TextView profileView = findViewById(R.id.tv_profile);
        ServerReply reply = new ServerReply(this, progressDialog, o -> {
            JSONObject p = o.getJSONObject("profile");
            profileView.setText("User: " + p.getString("username") + "\nName: " + p.getString("fullname")
                    + "\nEmail: " + p.getString("email") + "\nMobile: " + p.getString("mobile")
                    + "\nType: " + p.getString("type") + "\nBalance: " + p.getString("balance"));
        });
        Volley.newRequestQueue(this).add(new ProfileRequest(this, Request.Method.POST,
                prefs.getString("KEY_url", getString(R.string.base_url)) + "profile_info", reply, new ProfileErrorListener(this)));
    }
}

package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Changes the password (old, new, confirm); on success the user logs in again. */
public class PasswordActivity extends AppCompatActivity {
    String userKey, deviceId, url;
    ProgressDialog progressDialog;
    EditText oldInput, newInput, confirmInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        userKey = getIntent().getStringExtra("KEY_userKey");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", "");
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        oldInput = findViewById(R.id.et_old_password);
        newInput = findViewById(R.id.et_new_password);
        confirmInput = findViewById(R.id.et_confirm_password);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        findViewById(R.id.btn_change_password).setOnClickListener(v -> change());
    }

    void change() {
        String oldPass = oldInput.getText().toString(), newPass = newInput.getText().toString();
        if (oldPass.isEmpty() || newPass.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Fill in all fields", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!newPass.equals(confirmInput.getText().toString())) {
            Toast.makeText(getApplicationContext(), "Passwords do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("KEY_OLDPASS", oldPass);
        map.put("KEY_NEWPASS", newPass);
        map.put("KEY_CONFIRMPASS", newPass);
        String requestData = ServerReply.encrypt(this, map);
        progressDialog.show();
        ServerReply reply = new ServerReply(this, progressDialog, o -> {
            Toast.makeText(getApplicationContext(), o.getString("error"), Toast.LENGTH_SHORT).show();
            getSharedPreferences("MyPref", MODE_PRIVATE).edit().putString("KEY_password", newPass).commit();
            startActivity(new Intent(this, FakeActivity.class).setFlags(268468224));
        });
        Volley.newRequestQueue(this).add(new UserDataRequest(url + "change_password", userKey, deviceId, requestData, reply, reply));
    }
}

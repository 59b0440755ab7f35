package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Adds a reseller, or edits the one given by KEY_resellerId (fields filled from the extras). */
public class ResellerAddActivity extends AppCompatActivity implements View.OnClickListener {
    String userKey, deviceId, url, requestData, resellerId;
    EditText userNameInput, passwordInput, fullNameInput, mobileInput;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reseller_add);
        Intent intent = getIntent();
        userKey = intent.getStringExtra("KEY_userKey");
        resellerId = intent.getStringExtra("KEY_resellerId");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
        userNameInput = findViewById(R.id.userNameInput);
        passwordInput = findViewById(R.id.passwordInput);
        fullNameInput = findViewById(R.id.fullNameInput);
        mobileInput = findViewById(R.id.mobileInput);
        if (resellerId != null) {
            setTitle("Edit Reseller");
            userNameInput.setText(intent.getStringExtra("KEY_userName"));
            fullNameInput.setText(intent.getStringExtra("KEY_fullName"));
            mobileInput.setText(intent.getStringExtra("KEY_mobile"));
        }
        findViewById(R.id.saveButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        if (resellerId != null) map.put("KEY_resellerId", resellerId);
        map.put("KEY_userName", userNameInput.getText().toString().trim());
        map.put("KEY_password", passwordInput.getText().toString());
        map.put("KEY_fullName", fullNameInput.getText().toString().trim());
        map.put("KEY_mobile", mobileInput.getText().toString().trim());
        requestData = ResellerReply.seal(this, map);
        if (requestData == null) return;
        ResellerReply reply = new ResellerReply(this, progressDialog) {
            @Override
            void done(JSONObject json) throws Exception {
                Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                Intent list = new Intent(context, ResellersActivity.class);
                list.putExtra("KEY_userKey", userKey);
                list.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(list);
                finish();
            }
        };
        progressDialog.show();
        Volley.newRequestQueue(this).add(new ResellerRequest(userKey, deviceId, requestData, url + "reseller_save", reply, reply));
    }
}

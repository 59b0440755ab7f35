package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import plus.sbs.nettunnelflexiloadbd.R;

/** Asks the server for a new PIN; the user then logs in with it. */
public class PinActivity extends AppCompatActivity {
    String userKey, deviceId;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        userKey = getIntent().getStringExtra("KEY_userKey");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", "");
        String url = prefs.getString("KEY_url", getString(R.string.base_url)) + "new_pin";
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        findViewById(R.id.btn_new_pin).setOnClickListener(v -> {
            progressDialog.show();
            Volley.newRequestQueue(this).add(new PinRequest(this, Request.Method.POST, url,
                    new PinActivityResponseListener(this), new PinActivityErrorListener(this)));
        });
    }
}

package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import plus.sbs.nettunnelflexiloadbd.R;

/** E-PIN screen: inputs highlight on focus; the check button asks the server about an e-PIN. */
public class EPinActivity extends AppCompatActivity {
    String userKey, deviceId, url;
    ProgressDialog progressDialog;
    TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epin);
        userKey = getIntent().getStringExtra("KEY_userKey");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", "");
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        resultView = findViewById(R.id.tv_epin_result);
        findViewById(R.id.et_epin_code).setOnFocusChangeListener(new EPinFocusListener(this));
        findViewById(R.id.et_epin_number).setOnFocusChangeListener(new EPinFocusHighlightListener(this));
        findViewById(R.id.btn_epin_check).setOnClickListener(new EpinCheckDialogClickListener(new EpinDialogHost(this)));
    }
}

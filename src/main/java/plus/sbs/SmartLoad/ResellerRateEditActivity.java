package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** One reseller's rates in DataAdapter rows; a row click edits its rate. */
public class ResellerRateEditActivity extends AppCompatActivity {
    String userKey, deviceId, url, requestData, resellerId;
    ProgressDialog progressDialog;
    RecyclerView rateRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reseller_rate_edit);
        userKey = getIntent().getStringExtra("KEY_userKey");
        resellerId = getIntent().getStringExtra("KEY_resellerId");
        setTitle("Rates: " + getIntent().getStringExtra("KEY_userName"));
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
        rateRecycler = findViewById(R.id.rateRecycler);
        rateRecycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.homeButton).setOnClickListener(new ResellerRateEditClickListener(this));
        Map<String, String> map = new HashMap<>();
        map.put("KEY_resellerId", resellerId);
        requestData = ResellerReply.seal(this, map);
        ResellerReply reply = new ResellerReply(this, progressDialog) {
            @Override
            void done(JSONObject json) throws Exception {
                rateRecycler.setAdapter(new DataAdapter(ResellerRateEditActivity.this, json.getJSONArray("rates")));
            }
        };
        progressDialog.show();
        Volley.newRequestQueue(this).add(new ResellerRequest(userKey, deviceId, requestData, url + "reseller_rates", reply, reply));
    }
}

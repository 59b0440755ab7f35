package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import plus.sbs.nettunnelflexiloadbd.R;

/** Bank payment report: the server's bank payments in BankPayAdapter rows. */
public class ReportBankPaymentActivity extends AppCompatActivity {
    String userKey, deviceId, url;
    boolean online;
    ProgressDialog progressDialog;
    final ArrayList<TransactionItem> items = new ArrayList<>();
    BankPayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_bank_payment);
        userKey = getIntent().getStringExtra("KEY_userKey");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        RecyclerView list = findViewById(R.id.bankPayList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankPayAdapter(this, items);
        list.setAdapter(adapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        online = network != null && network.isConnected();
        new ReportBankRetryTask(this).run();
    }

    void loadData() {
        progressDialog.show();
        ServerReply reply = new ServerReply(this, progressDialog, json -> {
            JSONArray rows = json.getJSONArray("bank_payments");
            items.clear();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                items.add(new TransactionItem(r.getString("short_name"), r.getString("account_number"), r.getString("amount"),
                        r.getString("service_id"), r.getString("request_date"), r.getString("submit_date"), r.getString("receive_date"), r.getInt("status")));
            }
            adapter.notifyDataSetChanged();
        });
        Volley.newRequestQueue(this).add(new UserDataRequest(url + "report_bank", userKey, deviceId, ServerReply.encrypt(this, new HashMap<>()), reply, reply));
    }
}

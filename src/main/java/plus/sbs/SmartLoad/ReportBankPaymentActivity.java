package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;

import plus.sbs.nettunnelflexiloadbd.R;

/** Bank payment report: the server's bank payments in BankPayAdapter rows. */
public class ReportBankPaymentActivity extends AppCompatActivity {
    String userKey, deviceId, requestData, url;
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
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(new HashMap<String, String>().toString()));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
        progressDialog.show();
        Volley.newRequestQueue(this).add(new ReportBankRequest(this, Request.Method.POST, url + "report_bank", new ReportBankResponseListener(this), error -> {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
        }));
    }
}

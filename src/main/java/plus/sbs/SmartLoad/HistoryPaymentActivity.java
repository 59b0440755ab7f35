package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** The user's payments to resellers, 20 a page, optionally filtered by KEY_payment_type. */
public class HistoryPaymentActivity extends AppCompatActivity {
    String userKey, deviceId, url, requestData, paymentType, resellerId;
    int page = 1, offset = 0;
    boolean isLoading, isConnected = true;
    ArrayList<PaymentHistoryItem> payments = new ArrayList<>();
    PaymentHistoryAdapter paymentAdapter;
    Handler handler = new Handler();
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        userKey = getIntent().getStringExtra("KEY_userKey");
        paymentType = getIntent().getStringExtra("KEY_payment_type");
        resellerId = getIntent().getStringExtra("KEY_resellerId");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_payment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        paymentAdapter = new PaymentHistoryAdapter(this, payments, recyclerView);
        recyclerView.setAdapter(paymentAdapter);
        paymentAdapter.setOnLoadMoreListener(new LoadMoreHandler(this));
        wire();
    }

    int layout() {
        return R.layout.activity_history_payment;
    }

    void wire() {
        findViewById(R.id.btn_type_zero).setOnClickListener(new HistoryPaymentTypeZeroListener(this));
        findViewById(R.id.btn_type_three).setOnClickListener(new HistoryPaymentTypeThreeListener(this));
        findViewById(R.id.btn_by_reseller).setOnClickListener(new ResellerListHost(this));
        handler.post(new RetryLoadRunnable(this));
    }

    void loadPayments() {
        Map<String, String> map = new HashMap<>();
        map.put("KEY_offset", String.valueOf(offset));
        if (paymentType != null) map.put("KEY_payment_type", paymentType);
        if (resellerId != null) map.put("KEY_resellerId", resellerId);
        if (!send(map)) return;
        if (page < 2) progressDialog.show();
        Volley.newRequestQueue(this).add(new HistoryPaymentParamsRequest(this, Request.Method.POST, url + "payment_history",
                new PaymentResponseListener(this), e -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                }));
    }

    /** Encrypts the map into requestData; false (after a toast) when that fails. */
    boolean send(Map<String, String> map) {
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
            return true;
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}

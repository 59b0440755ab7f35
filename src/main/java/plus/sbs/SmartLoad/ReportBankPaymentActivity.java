/*
 * Shows the bank payments report. onCreate builds the list over the shared items list and hands
 * off to ReportBankRetryTask. loadData posts report_bank with the user key and an empty map, then
 * rebuilds items from the reply's bank_payments array and refreshes BankPayAdapter.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import plus.sbs.nettunnelflexiloadbd.R;

/** Bank payment report: the server's bank payments in BankPayAdapter rows. */
public class ReportBankPaymentActivity extends ServerActivity {
    String userKey;
    boolean online;
    final ArrayList<TransactionItem> items = new ArrayList<>();
    BankPayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_report_bank_payment, "Loading...");
        userKey = getIntent().getStringExtra("KEY_userKey");
        RecyclerView list = findViewById(R.id.bankPayList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankPayAdapter(this, items);
        list.setAdapter(adapter);
        online = connected();
        // run is called directly, so the task's body runs now on the main thread and not later.
        new ReportBankRetryTask(this).run();
    }

    void loadData() {
        post("report_bank", userKey, new HashMap<>(), new ServerReply(this, progressDialog, json -> {
            JSONArray rows = json.getJSONArray("bank_payments");
            // Clearing first makes a repeated load replace the rows instead of appending to them.
            items.clear();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                // Each row becomes a TransactionItem with seven strings and an integer status, and
                // a missing key throws JSONException.
                items.add(new TransactionItem(r.getString("short_name"), r.getString("account_number"), r.getString("amount"),
                        r.getString("service_id"), r.getString("request_date"), r.getString("submit_date"), r.getString("receive_date"), r.getInt("status")));
            }
            adapter.notifyDataSetChanged();
        }));
    }
}

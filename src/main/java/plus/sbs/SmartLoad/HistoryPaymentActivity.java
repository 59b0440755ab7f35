/*
 * Lists the user's payments through PaymentHistoryAdapter, optionally filtered by payment type and
 * reseller id taken from the intent. wire attaches the type buttons and the reseller chooser, then
 * posts RetryLoadRunnable to start loading. Later pages come through LoadMoreHandler. Its progress
 * row is removed by dropPlaceholder first, on both the success and the refused path, before
 * anything else is done. layout and wire are overridable steps of onCreate, and request makes
 * server calls use HistoryPaymentParamsRequest.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** The user's payments to resellers, 20 a page, optionally filtered by KEY_payment_type. */
public class HistoryPaymentActivity extends HistoryBase {
    String paymentType, resellerId;
    boolean isLoading;
    /**
     * While a later page loads, the last element is the progress placeholder until dropPlaceholder
     * removes it.
     */
    ArrayList<PaymentHistoryItem> payments = new ArrayList<>();
    PaymentHistoryAdapter paymentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(layout());
        // A missing extra leaves the filter null, and loadPayments then omits that key.
        paymentType = getIntent().getStringExtra("KEY_payment_type");
        resellerId = getIntent().getStringExtra("KEY_resellerId");
        RecyclerView recyclerView = findViewById(R.id.recycler_payment);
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
        // Only filters that are set are sent. With both null, just the offset goes out.
        if (paymentType != null) map.put("KEY_payment_type", paymentType);
        if (resellerId != null) map.put("KEY_resellerId", resellerId);
        // Only the first page blocks with the dialog; later pages show the placeholder row
        // instead.
        if (page < 2) progressDialog.show();
        send("payment_history", map, new ServerReply(this, progressDialog, this::addPayments) {
            @Override
            void refused(JSONObject reply) throws Exception {
                // The placeholder must go on a refusal too, or the progress row would stay at the
                // end of the list.
                dropPlaceholder();
                super.refused(reply);
            }
        });
    }

    /** Adds a page of payments; data 0 (no more rows) leaves the adapter loading, which ends the paging. */
    void addPayments(JSONObject json) throws Exception {
        dropPlaceholder();
        // Returning before resetLoading leaves the adapter flagged as loading, so no further page
        // is requested.
        if (json.getInt("data") == 0) return;
        JSONArray array = json.getJSONArray("payments");
        for (int i = 0; i < array.length(); i++) {
            JSONObject p = array.getJSONObject(i);
            payments.add(new PaymentHistoryItem(p.getString("added_to"), p.getString("amount"),
                    p.getString("balance"), p.getString("time"), p.getString("note"), p.getString("type")));
        }
        paymentAdapter.notifyDataSetChanged();
        // Clearing the flag lets the next scroll to the end ask for another page.
        paymentAdapter.resetLoading();
    }

    /** Drops the progress row LoadMoreHandler added for a later page. */
    void dropPlaceholder() {
        // The first page has no placeholder. For example, on page 2 with 20 rows plus the
        // placeholder, index 20 is removed and reported removed at 20.
        if (page > 1) {
            payments.remove(payments.size() - 1);
            paymentAdapter.notifyItemRemoved(payments.size());
        }
    }

    @Override
    Request<String> request(String url, String userKey, Response.Listener<String> listener, Response.ErrorListener errors) {
        // Every request this activity sends is built as a POST HistoryPaymentParamsRequest bound
        // to this activity.
        return new HistoryPaymentParamsRequest(this, Request.Method.POST, url, listener, errors);
    }
}

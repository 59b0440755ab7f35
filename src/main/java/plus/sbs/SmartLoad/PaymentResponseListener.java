package plus.sbs.SmartLoad;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/** Handles one page of payments: 1 adds the rows (data 0 ends the paging), 0 shows the error, 2/3 lock. */
class PaymentResponseListener implements Response.Listener<String> {
    final HistoryPaymentActivity activity;

    PaymentResponseListener(HistoryPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.page < 2) activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(new CipherHelper().decrypt(response)));
            int success = json.getInt("success");
            if (success == 0 || success == 1) {
                // drop the loading placeholder added for this page
                if (activity.page > 1) {
                    activity.payments.remove(activity.payments.size() - 1);
                    activity.paymentAdapter.notifyItemRemoved(activity.payments.size());
                }
                if (success == 0) {
                    Toast.makeText(activity, json.getString("error"), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (json.getInt("data") == 0) return;
                JSONArray array = json.getJSONArray("payments");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject p = array.getJSONObject(i);
                    activity.payments.add(new PaymentHistoryItem(p.getString("added_to"), p.getString("amount"),
                            p.getString("balance"), p.getString("time"), p.getString("note"), p.getString("type")));
                }
                activity.paymentAdapter.notifyDataSetChanged();
                activity.paymentAdapter.resetLoading();
                return;
            }
            Toast.makeText(activity, success == 3 ? " Ops! Your IP was blocked! " : " Time Out. ", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, FakeActivity.class);
            intent.setFlags(268468224);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

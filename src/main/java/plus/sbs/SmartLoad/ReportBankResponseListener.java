package plus.sbs.SmartLoad;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fills the bank payment list from the decrypted reply and acts on its "success" code. */
class ReportBankResponseListener implements Response.Listener<String> {
    final ReportBankPaymentActivity activity;

    ReportBankResponseListener(ReportBankPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(new CipherHelper().decrypt(response)));
            int success = json.getInt("success");
            if (success == 1) {
                JSONArray rows = json.getJSONArray("bank_payments");
                activity.items.clear();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject r = rows.getJSONObject(i);
                    activity.items.add(new TransactionItem(r.getString("short_name"), r.getString("account_number"),
                            r.getString("amount"), r.getString("service_id"), r.getString("request_date"),
                            r.getString("submit_date"), r.getString("receive_date"), r.getInt("status")));
                }
                activity.adapter.notifyDataSetChanged();
            } else if (success == 0) {
                Toast.makeText(activity.getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), success == 3 ? " Ops! Your IP was blocked! " : " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, FakeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

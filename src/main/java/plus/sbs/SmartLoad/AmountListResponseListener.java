package plus.sbs.SmartLoad;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fills NewRequestInterFlActivity2 with the country's operator and amounts from the encrypted reply. */
class AmountListResponseListener implements Response.Listener<String> {
    final NewRequestInterFlActivity2 activity;

    AmountListResponseListener(NewRequestInterFlActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(new CipherHelper().decrypt(response)));
            int success = json.getInt("success");
            if (success == 1) {
                JSONArray amounts = json.getJSONArray("amount");
                for (int i = 0; i < amounts.length(); i++) {
                    activity.amounts.add(new AmountItem(amounts.getString(i)));
                }
                activity.amountList.getAdapter().notifyDataSetChanged();
                activity.showOperator(json.getString("operator"));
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

package plus.sbs.SmartLoad;

import com.android.volley.Response;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills NewRequestForPackActivity1's operator list from the encrypted reply. The array key is
 * spelled "oparator", exactly as the server sends it.
 */
class OperatorResponseListener implements Response.Listener<String> {
    final NewRequestForPackActivity1 activity;

    OperatorResponseListener(NewRequestForPackActivity1 activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(String response) {
        try {
            CipherHelper deCiper = new CipherHelper();
            JSONObject jsonobject = new JSONObject(new String(deCiper.decrypt(response)));
            int success = jsonobject.getInt("success");
            if (success == 1) {
                JSONArray oparator = jsonobject.getJSONArray("oparator");
                // operatorIds and operatorNames share their index with operatorList.
                // OperatorClickListener relies on this to map a tapped position back to an id.
                this.activity.operators = new String[oparator.length()];
                this.activity.operatorIds = new String[oparator.length()];
                this.activity.operatorNames = new String[oparator.length()];
                for (int i = 0; i < oparator.length(); i++) {
                    JSONObject operator = oparator.getJSONObject(i);
                    this.activity.operatorIds[i] = operator.getString("id");
                    this.activity.operatorNames[i] = operator.getString("name");
                    // Passed lowercased with every space removed. For example, "Foo Bar" becomes
                    // "foobar".
                    this.activity.addOperatorName(this.activity.operatorNames[i].toLowerCase().replaceAll(" ", ""));
                    this.activity.operatorList.add(new OperatorItem(this.activity.operatorIds[i], this.activity.operatorNames[i]));
                }
                this.activity.operatorAdapter = new OperatorAdapter(this.activity, this.activity.operatorList);
                this.activity.operatorRecycler.setAdapter(this.activity.operatorAdapter);
                this.activity.operatorAdapter.notifyDataSetChanged();
                this.activity.progressDialog.dismiss();
            } else if (success == 0) {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity.getApplicationContext(), "No Operator", Toast.LENGTH_SHORT).show();
            } else if (success == 2) {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.activity, FakeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
            } else if (success == 3) {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                Intent intent2 = new Intent(this.activity, FakeActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent2);
            } else {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent intent3 = new Intent(this.activity, FakeActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent3);
            }
        } catch (Exception ex) {
            // Any decrypt, parse or missing-key failure lands here.
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "Exception:" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

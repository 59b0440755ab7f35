package plus.sbs.SmartLoad;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/** Reply to a sent pack: 1 shows the message and returns to the dashboard, 0 shows the refusal. */
class PackSendResponseListener implements Response.Listener<String> {
    final NewRequestForPackActivity2 activity;

    PackSendResponseListener(NewRequestForPackActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(new CipherHelper().decrypt(response)));
            int success = json.getInt("success");
            Intent intent;
            if (success == 1) {
                Toast.makeText(activity.getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
                intent = new Intent(activity, SecondActivity.class);
                intent.putExtra("KEY_userKey", activity.userKey);
            } else if (success == 0) {
                Toast.makeText(activity.getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(activity.getApplicationContext(), success == 3 ? " Ops! Your IP was blocked! " : " Time Out. ", Toast.LENGTH_SHORT).show();
                intent = new Intent(activity, FakeActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

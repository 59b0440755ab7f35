package plus.sbs.SmartLoad;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/** Reply to the card request: 1 shows the card as a page to print, 0 the server's message, 2/3 back to FakeActivity. */
class NewCardResponseListener implements Response.Listener<String> {
    final NewRequestCardActivity activity;

    NewCardResponseListener(NewRequestCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(new CipherHelper().decrypt(response)));
            int success = json.getInt("success");
            if (success == 0 || success == 1) {
                Toast.makeText(activity.getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
                if (success == 1) {
                    JSONObject c = json.getJSONObject("card");
                    activity.editText.setText("");
                    activity.showCard("<html><body><h2>" + c.getString("name") + "</h2><p>Amount: " + c.get("amount")
                            + "</p><p>Serial: " + c.getString("serial") + "</p><p>PIN: <b>" + c.getString("code")
                            + "</b></p><p>" + c.getString("time") + "</p></body></html>");
                }
                return;
            }
            Toast.makeText(activity.getApplicationContext(), success == 3 ? " Ops! Your IP was blocked! " : " Time Out. ", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(activity, FakeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

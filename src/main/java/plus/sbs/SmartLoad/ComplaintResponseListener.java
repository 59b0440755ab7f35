package plus.sbs.SmartLoad;

import com.android.volley.Response;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the encrypted reply for a complaint thread into chat messages on ChatActivity. The
 * "success" field picks the branch: 1 fills the thread, 0 shows the server's error, 3 reports an
 * IP block, and 2 or any other code reports a timeout.
 */
class ComplaintResponseListener implements Response.Listener<String> {
    final ChatActivity activity;

    ComplaintResponseListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(String response) {
        // Dismissed before parsing so the dialog is closed on every branch, including a reply that
        // fails to decrypt or parse.
        this.activity.progressDialog.dismiss();
        try {
            CipherHelper deCiper = new CipherHelper();
            JSONObject jsonobject = new JSONObject(new String(deCiper.decrypt(response)));
            int success = jsonobject.getInt("success");
            if (success == 1) {
                JSONObject complain = jsonobject.getJSONObject("complain");
                this.activity.title = complain.getString("title");
                JSONArray data = complain.getJSONArray("data");
                if (!data.equals(null)) {
                    this.activity.senders = new String[data.length()];
                    this.activity.times = new String[data.length()];
                    this.activity.texts = new String[data.length()];
                    this.activity.positions = new String[data.length()];
                    // The four arrays are filled at the same index as the matching ChatMessage. A
                    // missing key in any entry throws, which ends in the catch.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject request_data = data.getJSONObject(i);
                        this.activity.senders[i] = request_data.getString("sender");
                        this.activity.times[i] = request_data.getString("time");
                        this.activity.texts[i] = request_data.getString("msg");
                        this.activity.positions[i] = request_data.getString("position");
                        this.activity.chatMessages.add(new ChatMessage(this.activity.senders[i], this.activity.times[i], this.activity.texts[i], this.activity.positions[i]));
                    }
                    // The adapter starts with an empty list. The messages are then passed through
                    // addMessage one at a time, in the order the server sent them.
                    this.activity.chatAdapter = new ChatAdapter(this.activity, new ArrayList<>());
                    this.activity.messageList.setAdapter(this.activity.chatAdapter);
                    for (int j = 0; j < this.activity.chatMessages.size(); j++) {
                        ChatMessage cm = this.activity.chatMessages.get(j);
                        this.activity.addMessage(cm);
                    }
                }
            } else if (success == 0) {
                String msg = jsonobject.getString("error");
                Toast.makeText(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            } else if (success == 2) {
                Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                // Every code other than 0 and 1 sends the user back to FakeActivity with the same
                // flags.
                Intent intent = new Intent(this.activity, FakeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
            } else if (success == 3) {
                Toast.makeText(this.activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                Intent intent2 = new Intent(this.activity, FakeActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent2);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent intent3 = new Intent(this.activity, FakeActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent3);
            }
        } catch (Exception ex) {
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity.getApplicationContext(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

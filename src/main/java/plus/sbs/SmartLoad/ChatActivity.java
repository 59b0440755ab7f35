/*
 * Shows one complaint thread and lets the user reply. onCreate queues a POST to complain carrying
 * only the complaint id, handled by ComplaintResponseListener, and the send button queues a POST
 * to complain_send with the id and the message, handled by ChatResponseListener. Both requests get
 * the activity itself rather than the payload, so requestData is set just before each is queued.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Complaint thread (KEY_complainId, else the user's own) with a box to send a message. */
public class ChatActivity extends ServerActivity {
    String userKey, complainId, title;
    String[] senders, times, texts, positions;
    final ArrayList<ChatMessage> chatMessages = new ArrayList<>();
    ChatAdapter chatAdapter;
    ListView messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_chat, "Loading...");
        userKey = getIntent().getStringExtra("KEY_userKey");
        complainId = getIntent().getStringExtra("KEY_complainId");
        messageList = findViewById(R.id.lv_messages);
        EditText messageInput = findViewById(R.id.et_chat_message);
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> {
            String text = messageInput.getText().toString().trim();
            // Blank or spaces-only text only shows a toast; nothing is sent.
            if (text.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Write a message", Toast.LENGTH_SHORT).show();
                return;
            }
            requestData = encrypt(text);
            Volley.newRequestQueue(this).add(new ChatRequest(this, Request.Method.POST, url + "complain_send",
                    new ChatResponseListener(this), new ChatErrorListener2(this)));
        });
        requestData = encrypt(null);
        progressDialog.show();
        Volley.newRequestQueue(this).add(new ChatRequest(this, Request.Method.POST, url + "complain",
                new ComplaintResponseListener(this), new ChatErrorListener(this)));
    }

    /**
     * A null complainId is sent as an empty string; a null message leaves KEY_message out, which
     * is how the initial load differs from a send.
     */
    String encrypt(String message) {
        Map<String, String> map = new HashMap<>();
        map.put("KEY_complainId", complainId == null ? "" : complainId);
        if (message != null) {
            map.put("KEY_message", message);
        }
        return ServerReply.encrypt(this, map);
    }

    /**
     * Needs title and chatAdapter set before any call, as onCreate sets neither; selecting the
     * last index scrolls the list to the newest message.
     */
    void addMessage(ChatMessage cm) {
        setTitle(title);
        chatAdapter.add(cm);
        messageList.setSelection(chatAdapter.getCount() - 1);
    }
}

/*
 * Sends one SMS. On Send the number and message fields are read and trimmed, and only when both
 * are filled does prepare receive them and a NewSmsRequest go to new_sms with its response and
 * error listeners. Focus changes and editor actions on the message field are handed to
 * EditTextHolder and SmsEditorActionListener.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;

import plus.sbs.nettunnelflexiloadbd.R;

/** SMS form: number and message, sent with NewSmsRequest. */
public class NewRequestSmsActivity extends SendActivity {
    EditText numberInput, editText;
    Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        create(savedInstanceState, R.layout.activity_new_request_sms, "Sending...");
        setTitle(serviceName);
        numberInput = findViewById(R.id.numberInput);
        editText = findViewById(R.id.editText);
        editText.setOnFocusChangeListener(new EditTextHolder(this));
        editText.setOnEditorActionListener(new SmsEditorActionListener(this));
        sendButton = findViewById(R.id.sendButton);
        sendButton.setOnClickListener(v -> sendRequest());
        findViewById(R.id.homeButton).setOnClickListener(new SecondActivityClickListener(this));
    }

    void sendRequest() {
        String number = numberInput.getText().toString().trim();
        String message = editText.getText().toString().trim();
        // Blank or all-space input fails here because both values were trimmed, and the toast is
        // shown in place of a request.
        if (number.isEmpty() || message.isEmpty()) {
            Toast.makeText(this, "Enter number and message", Toast.LENGTH_SHORT).show();
        } else if (prepare("KEY_number", number, "KEY_message", message)) {
            add(new NewSmsRequest(this, Request.Method.POST, url + "new_sms", new NewSmsResponseListener(this), new NewSmsErrorListener(this)));
        }
    }
}

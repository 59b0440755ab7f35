package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** SMS form: number and message, sent with NewSmsRequest. */
public class NewRequestSmsActivity extends AppCompatActivity {
    String userKey, serviceId, serviceName, deviceId, url, requestData;
    ProgressDialog progressDialog;
    EditText numberInput, editText;
    Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_sms);
        userKey = getIntent().getStringExtra("KEY_userKey");
        serviceId = getIntent().getStringExtra("KEY_serviceId");
        serviceName = getIntent().getStringExtra("KEY_serviceName");
        setTitle(serviceName);
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending...");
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
        if (number.isEmpty() || message.isEmpty()) {
            Toast.makeText(this, "Enter number and message", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("KEY_number", number);
        map.put("KEY_message", message);
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        Volley.newRequestQueue(this).add(new NewSmsRequest(this, Request.Method.POST, url + "new_sms",
                new NewSmsResponseListener(this), new NewSmsErrorListener(this)));
    }
}

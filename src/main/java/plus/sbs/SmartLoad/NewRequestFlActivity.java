package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Top-up form: number (recent numbers offered), amount, confirm dialog, send. */
public class NewRequestFlActivity extends AppCompatActivity {
    String userKey, serviceId, serviceName, deviceId, url, requestData, number, amount;
    ProgressDialog progressDialog;
    DatabaseHelper db;
    String[] savedNumbers, numbers;
    final List<String> numberList = new ArrayList<>();
    int numberCount;
    AutoCompleteTextView numberInput;
    EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_fl);
        userKey = getIntent().getStringExtra("KEY_userKey");
        serviceId = getIntent().getStringExtra("KEY_serviceId");
        serviceName = getIntent().getStringExtra("KEY_serviceName");
        setTitle(serviceName);
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending...");
        db = new DatabaseHelper(this);
        List<String> saved = new ArrayList<>();
        Cursor c = db.getNumbers();
        while (c.moveToNext()) saved.add(c.getString(0));
        c.close();
        savedNumbers = saved.toArray(new String[0]);
        numberInput = findViewById(R.id.numberInput);
        numberInput.setThreshold(1);
        numberInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, savedNumbers));
        amountInput = findViewById(R.id.amountInput);
        findViewById(R.id.sendButton).setOnClickListener(v -> confirm());
    }

    void confirm() {
        number = numberInput.getText().toString().trim();
        amount = amountInput.getText().toString().trim();
        if (number.isEmpty() || amount.isEmpty()) {
            Toast.makeText(this, "Enter number and amount", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_confirm_fl);
        ((TextView) dialog.findViewById(R.id.confirmText)).setText("Send " + amount + " to " + number + "?");
        dialog.findViewById(R.id.confirmButton).setOnClickListener(v -> {
            dialog.dismiss();
            sendRequest();
        });
        dialog.findViewById(R.id.cancelButton).setOnClickListener(new DialogDismissListener2(this, dialog));
        dialog.show();
    }

    void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("KEY_number", number);
        map.put("KEY_amount", amount);
        map.put("KEY_serviceId", serviceId);
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        Volley.newRequestQueue(this).add(new NewFlRequest(this, Request.Method.POST, url + "new_request",
                new NewRequestResponseListener(this), new NewRequestErrorListener(this)));
    }
}

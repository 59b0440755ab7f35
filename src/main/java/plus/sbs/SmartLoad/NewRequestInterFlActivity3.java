package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** International top-up, step 3: number and amount, checked, confirmed and sent. */
public class NewRequestInterFlActivity3 extends AppCompatActivity {
    String userKey, serviceId, countryId, countryName, deviceId, url, requestData, number, amount;
    String[] recentNumbers, numberArray;
    ArrayList<String> numberList = new ArrayList<>();
    int numberCount, firstCheck, secondCheck, thirdCheck;
    boolean internetAvailable;
    DatabaseHelper numberDb;
    AutoCompleteTextView numberText;
    EditText amountText;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_inter_fl_activity3);
        Intent in = getIntent();
        userKey = in.getStringExtra("KEY_userKey");
        serviceId = in.getStringExtra("KEY_serviceId");
        countryId = in.getStringExtra("KEY_countryId");
        countryName = in.getStringExtra("KEY_countryName");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        numberDb = new DatabaseHelper(this);
        Cursor cursor = numberDb.getNumbers();
        recentNumbers = new String[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++) recentNumbers[i] = cursor.getString(0);
        cursor.close();
        ((TextView) findViewById(R.id.countryName)).setText(countryName);
        numberText = findViewById(R.id.number);
        numberText.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, recentNumbers));
        amountText = findViewById(R.id.amount);
        amountText.setText(in.getStringExtra("KEY_amount"));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending...");
        findViewById(R.id.send).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        number = numberText.getText().toString().trim();
        amount = amountText.getText().toString().trim();
        firstCheck = number.isEmpty() ? 1 : 0;
        secondCheck = amount.isEmpty() ? 1 : 0;
        try {
            thirdCheck = Double.parseDouble(amount) > 0 ? 0 : 1;
        } catch (NumberFormatException e) {
            thirdCheck = 1 - secondCheck;
        }
        NetworkInfo net = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        internetAvailable = net != null && net.isConnected();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_inter_confirm);
        ((TextView) dialog.findViewById(R.id.confirmText)).setText("Send " + amount + " to " + number + " (" + countryName + ")?");
        dialog.findViewById(R.id.confirmSend).setOnClickListener(new InterRequestClickListener(this, dialog));
        dialog.findViewById(R.id.confirmCancel).setOnClickListener(new InterDismissListener(this, dialog));
        dialog.show();
    }

    /** Shows the first failing check on its field. */
    void handleChecks() {
        if (firstCheck == 1) {
            numberText.setError("Enter the number");
        } else if (secondCheck == 1) {
            amountText.setError("Enter the amount");
        } else if (thirdCheck == 1) {
            amountText.setError("The amount must be a number above 0");
        }
    }

    void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("KEY_serviceId", serviceId);
        map.put("KEY_countryId", countryId);
        map.put("KEY_number", number);
        map.put("KEY_amount", amount);
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        Volley.newRequestQueue(this).add(new InterFlexiParamsRequest(this, Request.Method.POST, url + "inter_flexi",
                new InterFlRequestResponseListener(this), new InterFlRequestErrorListener(this)));
    }
}

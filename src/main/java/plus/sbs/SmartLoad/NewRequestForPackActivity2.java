package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Packs, step 2: the operator's packs from the local table; a tapped pack is sent for the number. */
public class NewRequestForPackActivity2 extends AppCompatActivity {
    String userKey, serviceId, operatorId, deviceId, url, requestData;
    ArrayList<PackItem> packs = new ArrayList<>();
    EditText numberText;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_for_pack_activity2);
        userKey = getIntent().getStringExtra("KEY_userKey");
        serviceId = getIntent().getStringExtra("KEY_serviceId");
        operatorId = getIntent().getStringExtra("KEY_operatorId");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        ((TextView) findViewById(R.id.operatorName)).setText(getIntent().getStringExtra("KEY_operatorName"));
        numberText = findViewById(R.id.number);
        Cursor cursor = new DatabaseHelper(this).getPacks(operatorId);
        while (cursor.moveToNext()) packs.add(new PackItem(cursor.getString(0), cursor.getString(1)));
        cursor.close();
        RecyclerView packList = findViewById(R.id.packList);
        packList.setLayoutManager(new LinearLayoutManager(this));
        packList.setAdapter(new PackAdapter(this, packs));
        packList.addOnItemTouchListener(new RecyclerTouchListener(this, packList, (view, position) -> send(packs.get(position))));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending...");
    }

    private void send(PackItem pack) {
        String number = numberText.getText().toString().trim();
        if (number.isEmpty()) {
            numberText.setError("Enter the number");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("KEY_serviceId", serviceId);
        map.put("KEY_operatorId", operatorId);
        map.put("KEY_number", number);
        map.put("KEY_amount", pack.getAmount());
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        Volley.newRequestQueue(this).add(new InterDataRequest(url + "pack_send", userKey, deviceId, requestData,
                new PackSendResponseListener(this), e -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                }));
    }
}

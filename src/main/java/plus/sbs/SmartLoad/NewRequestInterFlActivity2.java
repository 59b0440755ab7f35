package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** International top-up, step 2: the chosen country's amounts and its operator's logo. */
public class NewRequestInterFlActivity2 extends AppCompatActivity {
    String userKey, serviceId, serviceName, countryId, countryName, deviceId, url, requestData;
    ArrayList<AmountItem> amounts = new ArrayList<>();
    RecyclerView amountList;
    TextView operatorName;
    ImageView logo;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_inter_fl_activity2);
        Intent in = getIntent();
        userKey = in.getStringExtra("KEY_userKey");
        serviceId = in.getStringExtra("KEY_serviceId");
        serviceName = in.getStringExtra("KEY_serviceName");
        countryId = in.getStringExtra("KEY_countryId");
        countryName = in.getStringExtra("KEY_countryName");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        operatorName = findViewById(R.id.operatorName);
        logo = findViewById(R.id.logo);
        amountList = findViewById(R.id.amountList);
        amountList.setLayoutManager(new LinearLayoutManager(this));
        amountList.setAdapter(new AmountAdapter(this, amounts));
        amountList.addOnItemTouchListener(new RecyclerTouchListener(this, amountList, (view, position) -> {
            Intent next = new Intent(this, NewRequestInterFlActivity3.class);
            next.putExtra("KEY_userKey", userKey);
            next.putExtra("KEY_serviceId", serviceId);
            next.putExtra("KEY_serviceName", serviceName);
            next.putExtra("KEY_countryId", countryId);
            next.putExtra("KEY_countryName", countryName);
            next.putExtra("KEY_amount", amounts.get(position).getAmount());
            startActivity(next);
        }));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        Map<String, String> map = new HashMap<>();
        map.put("KEY_countryId", countryId);
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        Volley.newRequestQueue(this).add(new InterDataRequest(url + "inter_amounts", userKey, deviceId, requestData,
                new AmountListResponseListener(this), e -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                }));
    }

    /** Shows the operator's logo from the images folder, fetching it first when it is missing. */
    void showOperator(String name) {
        operatorName.setText(countryName + " - " + name);
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + getPackageName() + "/images";
        String fileName = name.toLowerCase().replaceAll(" ", "") + ".png";
        File file = new File(dir, fileName);
        if (file.exists()) {
            logo.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } else {
            b.c.Download.start(url + "images/" + fileName, dir, fileName, new DeleteFileCallback(this, dir, fileName));
        }
    }
}

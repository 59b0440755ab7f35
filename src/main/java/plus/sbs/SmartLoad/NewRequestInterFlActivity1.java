package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** International top-up, step 1: the list of countries. */
public class NewRequestInterFlActivity1 extends AppCompatActivity {
    String userKey, serviceId, serviceName, deviceId, url, requestData, imageDir;
    String[] countryIds, countryNames;
    ArrayList<Country> countries = new ArrayList<>();
    CountryAdapter adapter;
    RecyclerView listView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_inter_fl_activity1);
        userKey = getIntent().getStringExtra("KEY_userKey");
        serviceId = getIntent().getStringExtra("KEY_serviceId");
        serviceName = getIntent().getStringExtra("KEY_serviceName");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + getPackageName() + "/images";
        findViewById(R.id.home).setOnClickListener(new OpenSecondFromRequestListener(this));
        listView = findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addOnItemTouchListener(new RecyclerTouchListener(this, listView, new CountryItemClickListener(this)));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        Map<String, String> map = new HashMap<>();
        map.put("KEY_serviceId", serviceId);
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        Volley.newRequestQueue(this).add(new InterDataRequest(url + "inter_countries", userKey, deviceId, requestData,
                new CountryListResponseListener(this), e -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                }));
    }

    /** Fetches the flag image "name.png" into the images folder when it is not there yet. */
    void getCountryCode(String name) {
        String fileName = name + ".png";
        if (new File(imageDir, fileName).exists()) return;
        b.c.Download.start(url + "images/" + fileName, imageDir, fileName, new b.c.e.d_2() {
            @Override
            public void a() {
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            @Override
            public void a(b.c.c.a_2 error) {
                new File(imageDir, fileName).delete();
            }
        });
    }
}

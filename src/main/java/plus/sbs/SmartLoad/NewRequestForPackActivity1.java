package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Packs, step 1: the list of operators. */
public class NewRequestForPackActivity1 extends AppCompatActivity {
    String userKey, serviceId, serviceName, deviceId, url, requestData, imageDir;
    String[] operators, operatorIds, operatorNames;
    ArrayList<OperatorItem> operatorList = new ArrayList<>();
    OperatorAdapter operatorAdapter;
    RecyclerView operatorRecycler;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_for_pack_activity1);
        userKey = getIntent().getStringExtra("KEY_userKey");
        serviceId = getIntent().getStringExtra("KEY_serviceId");
        serviceName = getIntent().getStringExtra("KEY_serviceName");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + getPackageName() + "/images";
        operatorRecycler = findViewById(R.id.operatorRecycler);
        operatorRecycler.setLayoutManager(new LinearLayoutManager(this));
        operatorRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, operatorRecycler, new OperatorClickListener(this)));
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
        Volley.newRequestQueue(this).add(new NewPackRequest(this, Request.Method.POST, url + "pack_operators",
                new OperatorResponseListener(this), new NewPackErrorListener(this)));
    }

    /** Fetches the operator logo "name.png" into the images folder when it is not there yet. */
    void addOperatorName(String name) {
        String fileName = name + ".png";
        if (!new File(imageDir, fileName).exists()) {
            b.c.Download.start(url + "images/" + fileName, imageDir, fileName, new DownloadCleanupCallback(this, imageDir, fileName));
        }
    }
}

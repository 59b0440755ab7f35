package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** The user's resellers, 20 a page; a null row is the progress row while the next page loads. */
public class ResellersActivity extends AppCompatActivity {
    static String userKey;
    String deviceId, url, requestData;
    int offset;
    ArrayList<ReportEntry> resellerList = new ArrayList<>();
    AccountMenuActivity adapter;
    Handler handler = new Handler();
    ProgressDialog progressDialog;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resellers);
        userKey = getIntent().getStringExtra("KEY_userKey");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
        recyclerView = findViewById(R.id.resellerRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountMenuActivity(this, resellerList, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new LoadMoreAdapterListener(this));
        findViewById(R.id.addResellerButton).setOnClickListener(new AddResellerClickListener(this));
        progressDialog.show();
        loadResellers();
    }

    void loadResellers() {
        Map<String, String> map = new HashMap<>();
        map.put("KEY_offset", String.valueOf(offset));
        requestData = ResellerReply.seal(this, map);
        ResellerReply reply = new ResellerReply(this, offset == 0 ? progressDialog : null) {
            @Override
            void done(JSONObject json) throws Exception {
                dropProgressRow();
                JSONArray rows = json.getJSONArray("resellers");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject r = rows.getJSONObject(i);
                    resellerList.add(new ReportEntry(r.getString("id"), r.getString("username"), r.getString("fullname"), r.getString("mobile"), r.getString("balance"), offset + i + 1, r.getInt("rates")));
                }
                adapter.notifyDataSetChanged();
                adapter.resetLoading();
            }

            @Override
            void refused(JSONObject json) throws Exception {
                // No more rows: loading stays set, so no further page is asked for.
                if (offset == 0) super.refused(json);
                dropProgressRow();
            }
        };
        Volley.newRequestQueue(this).add(new ResellerRequest(userKey, deviceId, requestData, url + "reseller_page", reply, reply));
    }

    void dropProgressRow() {
        int last = resellerList.size() - 1;
        if (last >= 0 && resellerList.get(last) == null) {
            resellerList.remove(last);
            adapter.notifyItemRemoved(last);
        }
    }
}

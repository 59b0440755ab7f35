package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** The user's resellers, 20 a page; a null row is the progress row while the next page loads. */
public class ResellersActivity extends ServerActivity {
    static String userKey;
    int offset;
    ArrayList<ReportEntry> resellerList = new ArrayList<>();
    AccountMenuActivity adapter;
    Handler handler = new Handler();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_resellers, "Loading.....");
        progressDialog.setCancelable(false);
        userKey = getIntent().getStringExtra("KEY_userKey");
        recyclerView = findViewById(R.id.resellerRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountMenuActivity(this, resellerList, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new LoadMoreAdapterListener(this));
        findViewById(R.id.addResellerButton).setOnClickListener(new AddResellerClickListener(this));
        loadResellers();
    }

    void loadResellers() {
        Map<String, String> map = new HashMap<>();
        map.put("KEY_offset", String.valueOf(offset));
        post("reseller_page", userKey, map, new ServerReply(this, offset == 0 ? progressDialog : null, json -> {
            dropProgressRow();
            JSONArray rows = json.getJSONArray("resellers");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                resellerList.add(new ReportEntry(r.getString("id"), r.getString("username"), r.getString("fullname"), r.getString("mobile"), r.getString("balance"), offset + i + 1, r.getInt("rates")));
            }
            adapter.notifyDataSetChanged();
            adapter.resetLoading();
        }) {
            @Override
            void refused(JSONObject json) throws Exception {
                // No more rows: loading stays set, so no further page is asked for.
                if (offset == 0) super.refused(json);
                dropProgressRow();
            }
        });
    }

    void dropProgressRow() {
        int last = resellerList.size() - 1;
        if (last >= 0 && resellerList.get(last) == null) {
            resellerList.remove(last);
            adapter.notifyItemRemoved(last);
        }
    }
}

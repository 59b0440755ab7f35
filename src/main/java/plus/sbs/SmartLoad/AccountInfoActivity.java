/*
 * Loads the account summary and the whole access log in one POST to account_info, then reveals the
 * log in pages of 20. The reply fills the summary text and copies every log object into logs, and
 * showMore copies the next slice into shown, the list ListScroller displays. ListScroller's
 * load-more callback calls showMore again, so shown grows as the user scrolls until it matches
 * logs.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import plus.sbs.nettunnelflexiloadbd.R;

/** Account summary and the access log, shown 20 rows at a time as the list scrolls. */
public class AccountInfoActivity extends ServerActivity {
    String userKey, userName;
    /**
     * logs holds every entry from the reply; shown is the prefix of it that the adapter sees, and
     * it grows only through showMore.
     */
    final List<AccessLogItem> logs = new ArrayList<>(), shown = new ArrayList<>();
    ListScroller listScroller;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_account_info, "Loading...");
        userKey = getIntent().getStringExtra("KEY_userKey");
        userName = getSharedPreferences("MyPref", MODE_PRIVATE).getString("KEY_userName", "");
        recyclerView = findViewById(R.id.rv_logs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listScroller = new ListScroller(recyclerView, shown);
        // Posting runs showMore on a later pass of the UI thread instead of inside ListScroller's
        // own callback.
        listScroller.loadMoreListener = () -> recyclerView.post(this::showMore);
        recyclerView.setAdapter(listScroller);
        TextView accountView = findViewById(R.id.tv_account);
        progressDialog.show();
        ServerReply reply = new ServerReply(this, progressDialog, o -> {
            accountView.setText("User: " + o.getString("username") + "\nType: " + o.getString("type")
                    + "\nBalance: " + o.getString("balance"));
            JSONArray a = o.getJSONArray("logs");
            for (int i = 0; i < a.length(); i++) {
                JSONObject l = a.getJSONObject(i);
                logs.add(new AccessLogItem(l.getString("ip"), l.getString("time"), l.getString("event"), l.getString("activity")));
            }
            showMore();
        });
        Volley.newRequestQueue(this).add(new AccountInfoParamsRequest(this, Request.Method.POST, url + "account_info", reply, new AccountInfoErrorListener(this)));
    }

    /**
     * Copies the range from shown.size() to shown.size()+20, capped at logs.size(): with 45 logs
     * the calls add entries 0–19, 20–39, then 40–44. isLoading ends true once every entry is
     * shown, at once for an empty log, and false while some remain.
     */
    void showMore() {
        shown.addAll(logs.subList(shown.size(), Math.min(shown.size() + 20, logs.size())));
        listScroller.notifyDataSetChanged();
        listScroller.isLoading = shown.size() == logs.size();
    }
}

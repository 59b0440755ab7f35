package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import plus.sbs.nettunnelflexiloadbd.R;

/** Base of the card and SMS histories: pages of 20 rows appended to one list. */
abstract class HistoryPageActivity extends HistoryBase implements Response.Listener<String> {
    final ArrayList<JSONObject> rows = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView.Adapter<?> adapter;
    boolean loading;
    boolean online = true;

    abstract String endpoint();

    void setup(RecyclerView.Adapter<?> adapter, View.OnClickListener home) {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter = adapter);
        findViewById(R.id.home).setOnClickListener(home);
    }

    void loadData() {
        progressDialog.show();
        send(endpoint(), Collections.singletonMap("KEY_offset", String.valueOf(offset)), this);
    }

    /** True when the last row shows and the last page came full, so a further page may exist. */
    boolean wantsMore() {
        return !loading && rows.size() == page * 20
                && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= rows.size() - 1;
    }

    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(new CipherHelper().decrypt(response)));
            if (accepted(json)) {
                JSONArray array = json.getJSONArray("history");
                for (int i = 0; i < array.length(); i++) {
                    rows.add(array.getJSONObject(i));
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

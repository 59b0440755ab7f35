/*
 * Common base for card and SMS history. setup wires the list, the subclass's adapter, scroll
 * listener and home button, then queues the first-page task. loadData posts the current offset to
 * the endpoint and appends each object of the reply's "history" array to rows, which both adapters
 * read. wantsMore lets the scroll listener decide whether to ask for another page, and loading
 * keeps it from asking twice.
 */
package plus.sbs.SmartLoad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import plus.sbs.nettunnelflexiloadbd.R;

/** Base of the card and SMS histories: pages of 20 rows appended to one list. */
abstract class HistoryPageActivity extends HistoryBase {
    final ArrayList<JSONObject> rows = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView.Adapter<?> adapter;
    String endpoint;
    boolean loading;

    void setup(String endpoint, int layout, RecyclerView.Adapter<?> adapter, View.OnClickListener home,
               RecyclerView.OnScrollListener more, Runnable firstPage) {
        init(layout);
        this.endpoint = endpoint;
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept so loadData can notify it after appending rows.
        recyclerView.setAdapter(this.adapter = adapter);
        recyclerView.addOnScrollListener(more);
        findViewById(R.id.home).setOnClickListener(home);
        // Posting queues the first load on the main looper, so it runs only after onCreate has
        // returned.
        handler.post(firstPage);
    }

    void loadData() {
        progressDialog.show();
        send(endpoint, Collections.singletonMap("KEY_offset", String.valueOf(offset)), new ServerReply(this, progressDialog, json -> {
            JSONArray array = json.getJSONArray("history");
            for (int i = 0; i < array.length(); i++) {
                rows.add(array.getJSONObject(i));
            }
            adapter.notifyDataSetChanged();
        }));
    }

    /** True when the last row shows and the last page came full, so a further page may exist. */
    boolean wantsMore() {
        // For example, page 2 with 40 rows and the last visible index 39 gives true. With 35 rows
        // the last page came short, so no further page is requested.
        return !loading && rows.size() == page * 20
                && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= rows.size() - 1;
    }
}

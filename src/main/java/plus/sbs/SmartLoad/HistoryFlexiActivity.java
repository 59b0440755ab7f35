/*
 * Shows top-up history through HistoryAdapter over historyList, one offset-based page at a time
 * from the "history_flexi" endpoint. HistoryLoadMoreListener asks for further pages. Picking a
 * date passes it to HistoryDateSetListener, then empties the list and restarts at page 1, offset
 * 0, so only that day is requested. Each reply goes to HistoryResponseListener, and isRefresh is
 * set beforehand to mark a first-page load.
 */
package plus.sbs.SmartLoad;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Top-up history, 20 rows a page, optionally for one day. */
public class HistoryFlexiActivity extends HistoryBase {
    final ArrayList<HistoryRecord> historyList = new ArrayList<>();
    HistoryAdapter adapter;
    DatabaseHelper db;
    TextView dateText;
    String[] senders, ids, receivers, amounts, types, costs, balances, transactionIds, lastUpdates, times, ips, requestTimes;
    int[] serviceIds, statuses;
    String serviceName, selectedYear, selectedMonth, selectedDay;
    boolean isRefresh, loadFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_history_flexi);
        db = new DatabaseHelper(this);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter(recyclerView, historyList);
        adapter.setOnLoadMoreListener(new HistoryLoadMoreListener(this));
        recyclerView.setAdapter(adapter);
        dateText = findViewById(R.id.dateText);
        dateText.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, (view, y, m, d) -> {
                new HistoryDateSetListener(this).onDateSet(view, y, m, d);
                historyList.clear();
                adapter.notifyDataSetChanged();
                // Marks a load as running in the adapter state the scroll listener reads, so
                // scrolling the emptied list asks for no page while this one is pending.
                adapter.loading = true;
                // Page and offset both go back to the start, so the next request fetches the first
                // page for the chosen date.
                page = 1;
                offset = 0;
                loadHistory();
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        loadHistory();
    }

    void loadHistory() {
        // Page 1 counts as a refresh. Only then does the blocking dialog show; later pages rely on
        // the progress row in the list.
        isRefresh = page < 2;
        if (page < 2) {
            progressDialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("KEY_offset", String.valueOf(offset));
        // An empty date field leaves KEY_date out, so the request carries no date filter.
        if (dateText.length() > 0) {
            map.put("KEY_date", dateText.getText().toString());
        }
        send("history_flexi", map, new HistoryResponseListener(this));
    }
}

package plus.sbs.SmartLoad;

import android.widget.Toast;

class HistoryCardCounterRetryTask implements Runnable {
    final HistoryCardScrollListener listener;

    HistoryCardCounterRetryTask(HistoryCardScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // advance to the next page of 20 entries
        listener.activity.page++;
        // For example, page 1 with offset 0 becomes page 2 with offset 20. Both advance even when
        // offline.
        listener.activity.offset += 20;
        // loading is cleared before the reload, so the scroll listener can ask for a further page.
        listener.activity.loading = false;
        if (listener.activity.online) {
            listener.activity.loadData();
        } else {
            Toast.makeText(listener.activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}

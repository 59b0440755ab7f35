package plus.sbs.SmartLoad;

import android.widget.Toast;

class HistorySMSCounterRetryTask implements Runnable {
    final HistorySMSScrollListener listener;

    HistorySMSCounterRetryTask(HistorySMSScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // loading is cleared before the reload, so the scroll listener can ask for a further page.
        listener.activity.loading = false;
        if (listener.activity.online) {
            // advance to the next page of 20 entries: page 1 with offset 0 becomes page 2 with
            // offset 20. Offline, both stay, so the next scroll asks for the same page again.
            listener.activity.page++;
            listener.activity.offset += 20;
            listener.activity.loadData();
        } else {
            Toast.makeText(listener.activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}

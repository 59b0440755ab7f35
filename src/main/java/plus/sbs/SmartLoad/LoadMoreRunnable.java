/*
 * Delayed step of history paging: it advances the page by 1 and the offset by 20, marks loading
 * unfinished, then loads history only when the activity reports a connection.
 */
package plus.sbs.SmartLoad;

import android.widget.Toast;

class LoadMoreRunnable implements Runnable {
    final HistoryLoadMoreListener owner;

    LoadMoreRunnable(HistoryLoadMoreListener historyLoadMoreListener) {
        this.owner = historyLoadMoreListener;
    }

    @Override
    public void run() {
        this.owner.activity.page = this.owner.activity.page + 1;
        // Starting from offset 0, two runs give offsets 20 and then 40.
        this.owner.activity.offset = this.owner.activity.offset + 20;
        this.owner.activity.loadFinished = false;
        if (this.owner.activity.isConnected) {
            this.owner.activity.loadHistory();
        } else {
            Toast.makeText(this.owner.activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}

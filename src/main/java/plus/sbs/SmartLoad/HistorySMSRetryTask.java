/*
 * Retries HistorySMSActivity's data load if the activity's online flag is set; when offline it
 * only warns with a toast and loads nothing.
 */
package plus.sbs.SmartLoad;

import android.widget.Toast;

class HistorySMSRetryTask implements Runnable {
    final HistorySMSActivity activity;

    HistorySMSRetryTask(HistorySMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.online) {
            activity.loadData();
        } else {
            Toast.makeText(activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}

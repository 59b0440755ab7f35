/*
 * Runnable that reloads ResellerPaymentHistoryActivity's data when its online flag is set, and
 * otherwise only shows a no-connection toast and loads nothing.
 */
package plus.sbs.SmartLoad;

import android.widget.Toast;

class ResellerRetryTask implements Runnable {
    final ResellerPaymentHistoryActivity activity;

    ResellerRetryTask(ResellerPaymentHistoryActivity activity) {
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

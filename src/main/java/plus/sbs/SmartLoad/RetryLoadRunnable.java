package plus.sbs.SmartLoad;

import android.widget.Toast;

/**
 * Retries the payment load, but only while the activity's isConnected flag is set.
 */
class RetryLoadRunnable implements Runnable {
    final HistoryPaymentActivity activity;

    RetryLoadRunnable(HistoryPaymentActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.isConnected) {
            this.activity.loadPayments();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}

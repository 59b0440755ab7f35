package plus.sbs.SmartLoad;

import android.widget.Toast;

/**
 * Advances to the next page of payments, then loads it if connected.
 */
class LoadMoreRunnable3 implements Runnable {
    final LoadMoreHandler loader;

    LoadMoreRunnable3(LoadMoreHandler loader) {
        this.loader = loader;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.loader.activity.page = this.loader.activity.page + 1;
        // Pages are 20 entries apart. For example, offset 0 becomes 20, and then 40.
        this.loader.activity.offset = this.loader.activity.offset + 20;
        // Cleared before loading so a later scroll can ask for more again.
        this.loader.activity.isLoading = false;
        if (this.loader.activity.isConnected) {
            this.loader.activity.loadPayments();
        } else {
            Toast.makeText(this.loader.activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}

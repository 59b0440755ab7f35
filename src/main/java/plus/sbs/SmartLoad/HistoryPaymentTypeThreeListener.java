package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

/**
 * Reopens the payment history filtered to payment type "3", passed as a String.
 */
class HistoryPaymentTypeThreeListener implements View.OnClickListener {

    final HistoryPaymentActivity activity;

    HistoryPaymentTypeThreeListener(HistoryPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, HistoryPaymentActivity.class);
        i.putExtra("KEY_userKey", activity.userKey );
        i.putExtra("KEY_payment_type", "3");
        activity.startActivity(i);
        // Finishing keeps Back from returning to the list with the old filter.
        activity.finish(); // dont save this activity on stack
    }

}

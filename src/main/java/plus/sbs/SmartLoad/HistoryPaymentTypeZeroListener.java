package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

/**
 * Reopens the payment history filtered to payment type "0".
 */
class HistoryPaymentTypeZeroListener implements View.OnClickListener {

    private final HistoryPaymentActivity activity;

    HistoryPaymentTypeZeroListener(HistoryPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        Intent i = new Intent(activity, HistoryPaymentActivity.class);
        i.putExtra("KEY_userKey", activity.userKey);
        // The type is passed as a String, not an int.
        i.putExtra("KEY_payment_type", "0");
        activity.startActivity(i);
        // Finishing keeps Back from returning to the list with the old filter.
        activity.finish(); // dont save this activity on stack
    }

}

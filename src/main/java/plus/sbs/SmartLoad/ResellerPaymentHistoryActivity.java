package plus.sbs.SmartLoad;

import plus.sbs.nettunnelflexiloadbd.R;

/** The payments to one reseller (KEY_resellerId), the same list as HistoryPaymentActivity. */
public class ResellerPaymentHistoryActivity extends HistoryPaymentActivity {

    @Override
    int layout() {
        return R.layout.activity_reseller_payment_history;
    }

    @Override
    void wire() {
        findViewById(R.id.btn_home).setOnClickListener(new OpenSecondFromResellerListener(this));
        handler.post(new ResellerRetryTask(this));
    }

    void loadData() {
        loadPayments();
    }
}

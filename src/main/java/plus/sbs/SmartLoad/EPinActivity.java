/*
 * Sets up the e-PIN screen: each of the two inputs gets its own focus listener, and the check
 * button opens a dialog through EpinCheckDialogClickListener.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.widget.TextView;

import plus.sbs.nettunnelflexiloadbd.R;

/** E-PIN screen: inputs highlight on focus; the check button asks the server about an e-PIN. */
public class EPinActivity extends ServerActivity {
    String userKey;
    TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_epin, "Loading...");
        userKey = getIntent().getStringExtra("KEY_userKey");
        resultView = findViewById(R.id.tv_epin_result);
        findViewById(R.id.et_epin_code).setOnFocusChangeListener(new EPinFocusListener(this));
        findViewById(R.id.et_epin_number).setOnFocusChangeListener(new EPinFocusHighlightListener(this));
        // One EpinDialogHost per screen holds this activity and the dialog input fields that
        // EpinCheckClickListener reads.
        findViewById(R.id.btn_epin_check).setOnClickListener(new EpinCheckDialogClickListener(new EpinDialogHost(this)));
    }
}

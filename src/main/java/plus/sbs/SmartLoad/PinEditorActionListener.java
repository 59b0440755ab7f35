package plus.sbs.SmartLoad;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Submits login with the PIN when the Done editor action fires and validatePin accepts the
 * input.
 */
class PinEditorActionListener implements TextView.OnEditorActionListener {
    final FakeActivity activity;

    PinEditorActionListener(FakeActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the key to default handling when the action differs or the PIN is
        // rejected.
        if (actionId != EditorInfo.IME_ACTION_DONE || !this.activity.validatePin()) {
            return false;
        }
        this.activity.userPin = this.activity.pinInput.getText().toString();
        // The timer is stopped before sending, so it cannot fire while the request is pending.
        this.activity.timer.cancel();
        Map<String, String> params = new HashMap<>();
        params.put("KEY_USERNAME", this.activity.username);
        params.put("KEY_PASSWORD", this.activity.password);
        params.put("KEY_USERPIN", this.activity.userPin);
        try {
            CipherHelper enCiper = new CipherHelper();
            // The string sent is HashMap.toString(), in the form "{key=value, ...}", with entry
            // order not fixed.
            this.activity.requestData = CipherHelper.encode(enCiper.encrypt(params.toString()));
        } catch (Exception ex) {
            Toast.makeText(this.activity.getApplicationContext(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
        this.activity.sendRequest();
        return true;
    }
}

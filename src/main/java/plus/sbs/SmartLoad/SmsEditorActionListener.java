package plus.sbs.SmartLoad;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Makes the Done editor action behave like pressing sendButton.
 */
class SmsEditorActionListener implements TextView.OnEditorActionListener {
    final NewRequestSmsActivity activity;

    SmsEditorActionListener(NewRequestSmsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false and keep their default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        this.activity.sendButton.performClick();
        return true;
    }
}

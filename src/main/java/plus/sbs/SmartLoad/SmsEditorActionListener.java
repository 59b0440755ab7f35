package plus.sbs.SmartLoad;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Makes the editor action with id 6 behave like pressing sendButton.
 */
class SmsEditorActionListener implements TextView.OnEditorActionListener {
    final NewRequestSmsActivity activity;

    SmsEditorActionListener(NewRequestSmsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false and keep their default handling.
        if (actionId != 6) {
            return false;
        }
        this.activity.sendButton.performClick();
        return true;
    }
}

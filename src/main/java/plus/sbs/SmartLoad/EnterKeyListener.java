package plus.sbs.SmartLoad;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

/**
 * Makes the Done editor action act like a tap on the given button.
 */
class EnterKeyListener implements TextView.OnEditorActionListener {
    final Button button;
    final PinRequestAdapter.PinDialogHolder holder;

    EnterKeyListener(PinRequestAdapter.PinDialogHolder holder, Button button) {
        this.holder = holder;
        this.button = button;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false so they keep their default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        this.button.performClick();
        return true;
    }
}

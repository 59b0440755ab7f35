package plus.sbs.SmartLoad;

import android.view.View;

/**
 * Shows the keyboard whenever focus changes. hasFocus is not checked.
 */
class FocusKeyboardListener implements View.OnFocusChangeListener {
    final MainActivity activity;

    FocusKeyboardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View v, boolean hasFocus) {
        // Posted so the request runs after the focus change has been handled.
        this.activity.inputField.post(new ShowKeyboardRunnable2(this));
    }
}

/*
 * Posts ShowKeyboardRunnable on the message box on every focus change, gained or lost, so it runs
 * after the current event has finished.
 */
package plus.sbs.SmartLoad;

import android.view.View;

/** Focus listener of NewRequestSmsActivity's message box: posts ShowKeyboardRunnable. */
class EditTextHolder implements View.OnFocusChangeListener {
    final NewRequestSmsActivity activity;

    EditTextHolder(NewRequestSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.editText.post(new ShowKeyboardRunnable(this));
    }
}

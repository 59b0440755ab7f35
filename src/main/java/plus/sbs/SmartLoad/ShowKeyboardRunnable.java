/*
 * Runnable that, when run, asks the input method service to show the soft keyboard for the
 * editText of the activity reached through the holder.
 */
package plus.sbs.SmartLoad;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final EditTextHolder holder;

    ShowKeyboardRunnable(EditTextHolder editTextHolder) {
        this.holder = editTextHolder;
    }

    /**
     * SHOW_IMPLICIT is a soft request that the system may decline.
     */
    @Override
    public void run() {
        ((InputMethodManager) this.holder.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.holder.activity.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}

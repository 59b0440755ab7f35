package plus.sbs.SmartLoad;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Asks the input method to show the keyboard for MainActivity's inputField.
 */
class ShowKeyboardRunnable2 implements Runnable {
    final FocusKeyboardListener listener;

    ShowKeyboardRunnable2(FocusKeyboardListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        ((InputMethodManager) this.listener.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.listener.activity.inputField, InputMethodManager.SHOW_IMPLICIT);
    }
}

/*
 * Runnable posted by NewRequestCardFocusListener that asks the input method manager to show the
 * soft keyboard for NewRequestCardActivity's card field, as an implicit rather than forced
 * request.
 */
package plus.sbs.SmartLoad;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
    final NewRequestCardFocusListener listener;

    ShowKeyboardTask(NewRequestCardFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) listener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(listener.activity.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}

package plus.sbs.SmartLoad;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final EditTextHolder holder;

    ShowKeyboardRunnable(EditTextHolder editTextHolder) {
        this.holder = editTextHolder;
    }

    /**
     * Flag 1 is InputMethodManager.SHOW_IMPLICIT, a soft request that the system may decline.
     */
    @Override
    public void run() {
        ((InputMethodManager) this.holder.activity.getSystemService("input_method")).showSoftInput(this.holder.activity.editText, 1);
    }
}

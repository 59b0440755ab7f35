/*
 * On every focus change, whether gaining or losing, posts a ShowKeyboardTask to the card field,
 * which defers the keyboard request on the UI thread.
 */
package plus.sbs.SmartLoad;

import android.view.View;

class NewRequestCardFocusListener implements View.OnFocusChangeListener {
    final NewRequestCardActivity activity;

    NewRequestCardFocusListener(NewRequestCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.editText.post(new ShowKeyboardTask(this));
    }
}

/*
 * Treats the keyboard's Done action on NewRequestCardActivity's card field as a submit: after
 * validation it stores the entered card number, hides the keyboard and sends the request when
 * online.
 */
package plus.sbs.SmartLoad;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class NewRequestCardEditorActionListener implements TextView.OnEditorActionListener {
    final NewRequestCardActivity activity;

    NewRequestCardEditorActionListener(NewRequestCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!activity.validate()) {
                // When validate() fails, cardNumber stays unchanged and nothing is sent, and
                // returning false reports the action as unhandled.
                return false;
            }
            activity.cardNumber = activity.editText.getText().toString();
            activity.progressDialog.cancel();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (activity.online) {
                activity.sendRequest();
            } else {
                Toast.makeText(activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
            handled = true;
        }
        // Any action other than Done returns false, so the editor's default handling still
        // applies.
        return handled;
    }
}

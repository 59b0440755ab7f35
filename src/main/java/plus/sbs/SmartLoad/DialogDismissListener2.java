/*
 * Closes the given dialog when the attached view is tapped; the NewRequestFlActivity reference is
 * stored but onClick does not use it.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final NewRequestFlActivity activity;
    final Dialog dialog;

    DialogDismissListener2(NewRequestFlActivity newRequestFlActivity, Dialog dialog) {
        this.activity = newRequestFlActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

/*
 * Dismisses the supplied dialog on tap; the NewRequestInterFlActivity3 reference is kept on a
 * field but onClick does not use it.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;

class InterDismissListener implements View.OnClickListener {
    final NewRequestInterFlActivity3 activity;
    final Dialog dialog;

    InterDismissListener(NewRequestInterFlActivity3 newRequestInterFlActivity3, Dialog dialog) {
        this.activity = newRequestInterFlActivity3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

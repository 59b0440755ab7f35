/*
 * Click handler that dismisses the dialog it was given, so any view inside a dialog can be wired
 * up to close it.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final DialogHost owner;
    final Dialog dialog;

    DialogDismissListener(DialogHost owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

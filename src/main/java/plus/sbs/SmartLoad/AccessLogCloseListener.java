/*
 * Closes the access-log details dialog when its close button is tapped; the owning click listener
 * is stored on a field but never read here.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;

class AccessLogCloseListener implements View.OnClickListener {
    final Dialog dialog;
    final AccessLogDetailsClickListener owner;

    AccessLogCloseListener(AccessLogDetailsClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

/*
 * Confirms a pending international request from a dialog: the dialog is closed first, then pending
 * checks take priority over sending.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class InterRequestClickListener implements View.OnClickListener {
    final NewRequestInterFlActivity3 activity;
    final Dialog dialog;

    InterRequestClickListener(NewRequestInterFlActivity3 newRequestInterFlActivity3, Dialog dialog) {
        this.activity = newRequestInterFlActivity3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // If any of the three check flags equals 1, handleChecks runs; the request is sent only
        // when no flag is set and internetAvailable is true.
        if (this.activity.firstCheck == 1 || this.activity.secondCheck == 1 || this.activity.thirdCheck == 1) {
            this.activity.handleChecks();
        } else if (this.activity.internetAvailable) {
            this.activity.sendRequest();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_LONG).show();
        }
    }
}

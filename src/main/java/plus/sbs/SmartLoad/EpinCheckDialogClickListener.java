/*
 * Opens the e-PIN check dialog on each click. It builds a fresh dialog with no title, shows it and
 * stores its two input fields on the host. It then wires the check and cancel buttons to listeners
 * that receive this object and the dialog.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import plus.sbs.nettunnelflexiloadbd.R;

class EpinCheckDialogClickListener implements View.OnClickListener {
    final EpinDialogHost owner;

    EpinCheckDialogClickListener(EpinDialogHost epinDialogHost) {
        this.owner = epinDialogHost;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.owner.activity);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_check_epin);
        dialog.setCancelable(false);
        dialog.show();
        // Each click overwrites the host's input references with the fields of the newly built
        // dialog.
        this.owner.epinInput = dialog.findViewById(R.id.et_epin);
        this.owner.numberInput = dialog.findViewById(R.id.et_number);
        Button button = dialog.findViewById(R.id.btn_check_epin);
        Button button2 = dialog.findViewById(R.id.btn_cancel_epin);
        button.setOnClickListener(new EpinCheckClickListener(this, dialog));
        button2.setOnClickListener(new CancelEpinDialogClickListener(this, dialog));
    }
}

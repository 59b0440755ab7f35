package plus.sbs.SmartLoad;

import android.widget.EditText;

/** Holds the e-PIN screen and the inputs of its open check dialog. */
class EpinDialogHost {
    final EPinActivity activity;
    EditText epinInput, numberInput;

    EpinDialogHost(EPinActivity activity) {
        this.activity = activity;
    }
}

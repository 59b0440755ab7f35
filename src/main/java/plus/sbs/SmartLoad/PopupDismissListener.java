package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog passed in; the holder is stored but never read.
 */
class PopupDismissListener implements View.OnClickListener {

    private final AccountMenuActivity.AccountMenuHolder holder;
    private final Dialog dialog;

    PopupDismissListener(AccountMenuActivity.AccountMenuHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}

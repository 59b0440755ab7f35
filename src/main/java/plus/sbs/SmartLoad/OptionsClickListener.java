/*
 * Handles a pick in a reseller's option list by its dialog index, using the owner's holder to
 * reach the menu activity and the row. Index 0 opens CancelDialogHost, indexes 1 to 3 open a
 * screen with the reseller's data as extras, and any higher index shows a details dialog that
 * PopupDismissListener closes.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import plus.sbs.nettunnelflexiloadbd.R;

/** Runs the picked row option, in MenuItemClickListener's order: payment, history, edit, rates, details. */
class OptionsClickListener implements DialogInterface.OnClickListener {
    final MenuItemClickListener owner;

    OptionsClickListener(MenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AccountMenuActivity.AccountMenuHolder holder = owner.holder;
        AccountMenuActivity menu = holder.activity;
        ReportEntry item = holder.item;
        if (which == 0) {
            new CancelDialogHost(holder).show();
        } else if (which < 4) {
            menu.context.startActivity(new Intent(menu.context, which == 1 ? ResellerPaymentHistoryActivity.class : which == 2 ? ResellerAddActivity.class : ResellerRateEditActivity.class)
                    .putExtra("KEY_userKey", menu.userKey).putExtra("KEY_resellerId", menu.itemTitle).putExtra("KEY_userName", menu.itemName)
                    .putExtra("KEY_fullName", menu.itemLabel).putExtra("KEY_mobile", item.getDetail()));
        } else {
            // Index 4 or above builds the details text from the menu's item fields and the row's
            // detail, value and code.
            Dialog dialog = new Dialog(menu.context);
            dialog.setContentView(R.layout.dialog_reseller_details);
            dialog.setTitle("User: " + menu.itemName);
            ((TextView) dialog.findViewById(R.id.detailsText)).setText("ID: " + menu.itemTitle + "\nUser name: " + menu.itemName
                    + "\nFull name: " + menu.itemLabel + "\nMobile: " + item.getDetail() + "\nBalance: " + item.getValue()
                    + "\nRates: " + item.getCode());
            dialog.findViewById(R.id.closeButton).setOnClickListener(new PopupDismissListener(holder, dialog));
            dialog.show();
        }
    }
}

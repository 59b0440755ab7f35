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
        Intent intent;
        switch (which) {
            case 0:
                new CancelDialogHost(holder).show();
                return;
            case 1:
                intent = new Intent(menu.context, ResellerPaymentHistoryActivity.class);
                break;
            case 2:
                intent = new Intent(menu.context, ResellerAddActivity.class);
                intent.putExtra("KEY_userName", menu.itemName);
                intent.putExtra("KEY_fullName", menu.itemLabel);
                intent.putExtra("KEY_mobile", item.getDetail());
                break;
            case 3:
                intent = new Intent(menu.context, ResellerRateEditActivity.class);
                intent.putExtra("KEY_userName", menu.itemName);
                break;
            default:
                Dialog dialog = new Dialog(menu.context);
                dialog.setContentView(R.layout.dialog_reseller_details);
                dialog.setTitle("User: " + menu.itemName);
                ((TextView) dialog.findViewById(R.id.detailsText)).setText("ID: " + menu.itemTitle + "\nUser name: " + menu.itemName
                        + "\nFull name: " + menu.itemLabel + "\nMobile: " + item.getDetail() + "\nBalance: " + item.getValue()
                        + "\nRates: " + item.getCode());
                dialog.findViewById(R.id.closeButton).setOnClickListener(new PopupDismissListener(holder, dialog));
                dialog.show();
                return;
        }
        intent.putExtra("KEY_userKey", menu.userKey);
        intent.putExtra("KEY_resellerId", menu.itemTitle);
        menu.context.startActivity(intent);
    }
}

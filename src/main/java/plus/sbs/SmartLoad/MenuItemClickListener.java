/*
 * Handles a tap on an account-menu row. It copies the row's title, name and label, plus the stored
 * session values, onto the holder's activity. It then shows a five-option chooser titled with the
 * user's name. OptionsClickListener, which receives this listener, handles the option picked.
 */
package plus.sbs.SmartLoad;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final AccountMenuActivity.AccountMenuHolder holder;
    final AccountMenuActivity menu;

    MenuItemClickListener(AccountMenuActivity.AccountMenuHolder accountMenuHolder, AccountMenuActivity accountMenuActivity) {
        this.holder = accountMenuHolder;
        this.menu = accountMenuActivity;
    }

    @Override
    public void onClick(View v) {
        // The user key comes from ResellersActivity's static field, not from the tapped row.
        this.holder.activity.userKey = ResellersActivity.userKey;
        this.holder.activity.itemTitle = this.holder.item.getTitle();
        this.holder.activity.itemName = this.holder.item.getName();
        this.holder.activity.itemLabel = this.holder.item.getLabel();
        DialogInterface.OnClickListener dialogListener = new OptionsClickListener(this);
        String[] list = new String[]{"Add Payment", "Payment History", "Edit Reseller", "View/Edit Rates", "View Details"};
        // Preferences missing from MyPref come back as null for the strings and 0 for the type.
        SharedPreferences prefs = this.holder.activity.context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.holder.activity.userName = prefs.getString("KEY_userName", null);
        this.holder.activity.userType = prefs.getInt("KEY_type", 0);
        this.holder.activity.deviceId = prefs.getString("KEY_deviceId", null);
        this.holder.activity.url = prefs.getString("KEY_url", null);
        // A fresh progress dialog that cannot be cancelled is created on each tap and stored on
        // the activity. Later listeners such as AccountErrorListener dismiss it from there.
        this.holder.activity.progressDialog = new ProgressDialog(this.holder.activity.context);
        this.holder.activity.progressDialog.setMessage("Loading.....");
        this.holder.activity.progressDialog.setCancelable(false);
        this.holder.activity.userSession = new UserSession(this.holder.activity.context);
        // The session is read on every tap, so the chooser's actions see the current stored
        // session value.
        this.holder.activity.sessionValue = this.holder.activity.userSession.read();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.activity.context);
        builder.setTitle("User: " + this.holder.activity.itemName);
        builder.setItems(list, dialogListener);
        builder.create().show();
    }
}

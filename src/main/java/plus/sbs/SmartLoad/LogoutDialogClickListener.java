package plus.sbs.SmartLoad;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.WindowManager;

/**
 * Logs out: wipes stored preferences and cached tables, then restarts at FakeActivity.
 */
class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    final FakeActivity activity;

    LogoutDialogClickListener(FakeActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        // Cleared first, then KEY_url is written back, so the base URL is the only preference that
        // survives.
        editor.clear().commit();
        editor.putString("KEY_url", this.activity.baseUrl).commit();
        // Services, operators and packs are removed so the next login starts with empty tables.
        this.activity.dbHelper.deleteServices();
        this.activity.dbHelper.deleteOperators();
        this.activity.dbHelper.deletePacks();
        Intent intent = new Intent(this.activity, FakeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}

/*
 * On a failed account-info request, dismisses the activity's progress dialog and shows the error's
 * string form as a short toast through the application context.
 */
package plus.sbs.SmartLoad;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AccountInfoErrorListener implements Response.ErrorListener {
    final AccountInfoActivity activity;

    AccountInfoErrorListener(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}

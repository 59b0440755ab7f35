/*
 * Handles a failed request started from an account-menu row: the progress dialog stored on the
 * holder's activity is dismissed and the error's text is shown as a long toast.
 */
package plus.sbs.SmartLoad;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AccountErrorListener implements Response.ErrorListener {
    final AccountMenuActivity.AccountMenuHolder owner;

    AccountErrorListener(AccountMenuActivity.AccountMenuHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.activity.progressDialog.dismiss();
        Toast.makeText(this.owner.activity.context, error.toString(), Toast.LENGTH_LONG).show();
    }
}

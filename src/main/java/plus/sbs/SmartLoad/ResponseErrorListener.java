/*
 * Volley error handler for a DataAdapter row: closes the owner's dialog and shows the error text
 * in a long toast on the owner's context.
 */
package plus.sbs.SmartLoad;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ResponseErrorListener implements Response.ErrorListener {
    final DataAdapter.Holder holder;

    ResponseErrorListener(DataAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.owner.dialog.dismiss();
        Toast.makeText(this.holder.owner.context, error.toString(), Toast.LENGTH_LONG).show();
    }
}

/*
 * Runs the Add Payment dialog for one reseller row. show builds a fresh numeric input and stores
 * the dialog on the shared adapter; the Send button calls onClick, which encrypts the reseller id
 * and amount, posts them to reseller_payment, and on success replaces the row's entry with one
 * carrying the returned balance. The Cancel button goes to CancelDialogClickListener.
 */
package plus.sbs.SmartLoad;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/** The Add Payment dialog of a reseller row: an amount, sent with VendorParamsRequest. */
class CancelDialogHost implements DialogInterface.OnClickListener {
    final AccountMenuActivity.AccountMenuHolder parent;
    EditText amountInput;

    CancelDialogHost(AccountMenuActivity.AccountMenuHolder parent) {
        this.parent = parent;
    }

    void show() {
        AccountMenuActivity menu = parent.activity;
        amountInput = new EditText(menu.context);
        // Digits with an optional decimal point, for example 150.50; no sign flag is set.
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountInput.setHint("Amount");
        menu.dialog = new AlertDialog.Builder(menu.context).setTitle("Add Payment: " + menu.itemName).setView(amountInput)
                .setPositiveButton("Send", this).setNegativeButton("Cancel", new CancelDialogClickListener(this)).create();
        menu.dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final AccountMenuActivity menu = parent.activity;
        String amount = amountInput.getText().toString().trim();
        // A blank or spaces-only amount shows a toast and sends nothing.
        if (amount.isEmpty()) {
            Toast.makeText(menu.context, "Enter the amount.", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("KEY_resellerId", menu.itemTitle);
        map.put("KEY_amount", amount);
        // The payload is kept on the adapter, since VendorParamsRequest is given only the row
        // holder; a null result stops here and no request is queued.
        menu.requestData = ServerReply.encrypt(menu.context, map);
        if (menu.requestData == null) return;
        // The entry is captured now and its index looked up again when the reply arrives, because
        // the row's position may change while the request runs.
        final ReportEntry item = parent.item;
        ServerReply reply = new ServerReply(menu.context, menu.progressDialog, json -> {
            Toast.makeText(menu.context, json.getString("message"), Toast.LENGTH_SHORT).show();
            int position = menu.items.indexOf(item);
            // ReportEntry is rebuilt with every field copied except the value, which becomes the
            // server's balance.
            menu.items.set(position, new ReportEntry(item.getTitle(), item.getName(), item.getLabel(), item.getDetail(),
                    json.getString("balance"), item.getCount(), item.getCode()));
            menu.notifyItemChanged(position);
        });
        // The progress dialog is shown before the request is queued, and the same dialog was
        // handed to ServerReply above.
        menu.progressDialog.show();
        Volley.newRequestQueue(menu.context).add(new VendorParamsRequest(parent, Request.Method.POST, menu.url + "reseller_payment", reply, new AccountErrorListener(parent)));
    }
}

/*
 * Opens a details dialog for the history record given at construction: each click builds a new
 * Dialog, fills one text block with the record's fields, one per line, and wires the close button
 * to DialogDismissListener.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import plus.sbs.nettunnelflexiloadbd.R;

/** Row click of the top-up history: shows the record's details in a dialog. */
class DialogHost implements View.OnClickListener {
    final HistoryRecord record;

    DialogHost(HistoryRecord record) {
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        HistoryRecord r = record;
        Dialog dialog = new Dialog(v.getContext());
        // The layout must hold the details and close views looked up next; a null record field
        // shows as the word null.
        dialog.setContentView(R.layout.dialog_history_details);
        ((TextView) dialog.findViewById(R.id.details)).setText("Sender: " + r.sender + "\nReceiver: " + r.receiver
                + "\nService: " + r.serviceName + "\nType: " + r.type + "\nAmount: " + r.amount + "\nCost: " + r.cost
                + "\nBalance: " + r.balance + "\nTransaction ID: " + r.transactionId + "\nRequested: " + r.requestTime
                + "\nLast update: " + r.lastUpdate + "\nIP: " + r.ip);
        dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }
}

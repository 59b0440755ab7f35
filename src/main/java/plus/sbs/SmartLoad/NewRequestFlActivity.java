/*
 * Top-up form. The number field offers suggestions from suggestNumbers over the local database.
 * Send trims both fields, refuses if either is empty, and otherwise shows a confirm dialog. Only
 * its confirm button calls sendRequest, which posts "new_request" with number, amount and service
 * id to NewRequestResponseListener and NewRequestErrorListener.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import plus.sbs.nettunnelflexiloadbd.R;

/** Top-up form: number (recent numbers offered), amount, confirm dialog, send. */
public class NewRequestFlActivity extends SendActivity {
    String number, amount;
    DatabaseHelper db;
    String[] savedNumbers, numbers;
    final List<String> numberList = new ArrayList<>();
    int numberCount;
    AutoCompleteTextView numberInput;
    EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        create(savedInstanceState, R.layout.activity_new_request_fl, "Sending...");
        setTitle(serviceName);
        db = new DatabaseHelper(this);
        numberInput = findViewById(R.id.numberInput);
        // With a threshold of 1, suggestions appear after the first typed character.
        numberInput.setThreshold(1);
        savedNumbers = suggestNumbers(db, numberInput);
        amountInput = findViewById(R.id.amountInput);
        findViewById(R.id.sendButton).setOnClickListener(v -> confirm());
    }

    void confirm() {
        number = numberInput.getText().toString().trim();
        amount = amountInput.getText().toString().trim();
        // Only emptiness is checked here; the amount's format is not.
        if (number.isEmpty() || amount.isEmpty()) {
            Toast.makeText(this, "Enter number and amount", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = confirmDialog("Send " + amount + " to " + number + "?");
        dialog.findViewById(R.id.confirmButton).setOnClickListener(v -> {
            // The dialog is dismissed before the request goes out, so it does not stay open while
            // sending.
            dialog.dismiss();
            sendRequest();
        });
        dialog.findViewById(R.id.cancelButton).setOnClickListener(new DialogDismissListener2(this, dialog));
    }

    void sendRequest() {
        // The trailing arguments alternate key and value.
        post("new_request", new NewRequestResponseListener(this), new NewRequestErrorListener(this),
                "KEY_number", number, "KEY_amount", amount, "KEY_serviceId", serviceId);
    }
}

/*
 * Last step of an international top-up. It prefills the amount passed from step 2 and offers
 * recent numbers from DatabaseHelper on the number field. On Send it computes three check flags
 * and shows a confirmation dialog whose buttons go to InterRequestClickListener and
 * InterDismissListener. handleChecks turns the flags into a field error and sendRequest posts
 * inter_flexi, so confirm must run first to fill number, amount and the flags.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/** International top-up, step 3: number and amount, checked, confirmed and sent. */
public class NewRequestInterFlActivity3 extends SendActivity {
    String countryId, countryName, number, amount;
    String[] recentNumbers, numberArray;
    ArrayList<String> numberList = new ArrayList<>();
    /**
     * Each check flag is 1 for a failure and 0 for a pass; confirm sets all three on every Send.
     */
    int numberCount, firstCheck, secondCheck, thirdCheck;
    boolean internetAvailable;
    DatabaseHelper numberDb;
    AutoCompleteTextView numberText;
    EditText amountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        create(savedInstanceState, R.layout.activity_new_request_inter_fl_activity3, "Sending...");
        countryId = getIntent().getStringExtra("KEY_countryId");
        countryName = getIntent().getStringExtra("KEY_countryName");
        numberDb = new DatabaseHelper(this);
        ((TextView) findViewById(R.id.countryName)).setText(countryName);
        numberText = findViewById(R.id.number);
        recentNumbers = suggestNumbers(numberDb, numberText);
        amountText = findViewById(R.id.amount);
        amountText.setText(getIntent().getStringExtra("KEY_amount"));
        findViewById(R.id.send).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        number = numberText.getText().toString().trim();
        amount = amountText.getText().toString().trim();
        firstCheck = number.isEmpty() ? 1 : 0;
        secondCheck = amount.isEmpty() ? 1 : 0;
        try {
            // Zero and negative amounts fail: "-5" gives 1 and "20" gives 0.
            thirdCheck = Double.parseDouble(amount) > 0 ? 0 : 1;
        } catch (NumberFormatException e) {
            // A parse failure counts against thirdCheck only when the amount is not empty. ""
            // gives 1 - 1 = 0, which leaves the blank case to secondCheck, while "abc" gives 1 - 0
            // = 1.
            thirdCheck = 1 - secondCheck;
        }
        internetAvailable = connected();
        // With amount "50", number "0123" and country "Nepal", the dialog asks "Send 50 to 0123
        // (Nepal)?".
        Dialog dialog = confirmDialog("Send " + amount + " to " + number + " (" + countryName + ")?");
        dialog.findViewById(R.id.confirmButton).setOnClickListener(new InterRequestClickListener(this, dialog));
        dialog.findViewById(R.id.cancelButton).setOnClickListener(new InterDismissListener(this, dialog));
    }

    /** Shows the first failing check on its field. */
    void handleChecks() {
        // The checks are read in order, so only the first failure gets an error; an empty number
        // hides any amount problem.
        if (firstCheck == 1) {
            numberText.setError("Enter the number");
        } else if (secondCheck == 1) {
            amountText.setError("Enter the amount");
        } else if (thirdCheck == 1) {
            amountText.setError("The amount must be a number above 0");
        }
    }

    void sendRequest() {
        // The request is only queued when prepare returns true for these four key/value pairs.
        if (prepare("KEY_serviceId", serviceId, "KEY_countryId", countryId, "KEY_number", number, "KEY_amount", amount)) {
            add(new InterFlexiParamsRequest(this, Request.Method.POST, url + "inter_flexi",
                    new InterFlRequestResponseListener(this), new InterFlRequestErrorListener(this)));
        }
    }
}

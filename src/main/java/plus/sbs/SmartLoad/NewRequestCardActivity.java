/*
 * Buys a prepaid card. validate accepts the amount field only as a positive whole number.
 * sendRequest posts "new_card", and the card fields of the reply are written into an HTML page in
 * a fresh WebView inside cardFrame. When that page has loaded, handlePageLoaded sends the WebView
 * to the system print service under the job name "Card " plus cardNumber.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import plus.sbs.nettunnelflexiloadbd.R;

/** Prepaid card: the amount typed in editText buys a card; its reply is printed from a WebView. */
public class NewRequestCardActivity extends SendActivity {
    String cardNumber;
    EditText editText;
    WebView webView;
    boolean online;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        create(savedInstanceState, R.layout.activity_new_request_card, "Sending...");
        setTitle(serviceName);
        online = connected();
        editText = findViewById(R.id.editText);
        editText.setOnFocusChangeListener(new NewRequestCardFocusListener(this));
        editText.setOnEditorActionListener(new NewRequestCardEditorActionListener(this));
        findViewById(R.id.homeButton).setOnClickListener(new NewRequestCardOpenListener(this));
    }

    boolean validate() {
        // The value is trimmed, then it must start with 1 to 9. For example, "250" and " 100 "
        // pass, while "0", "050" and "12.5" fail.
        boolean ok = editText.getText().toString().trim().matches("[1-9][0-9]*");
        // null clears an error left from an earlier attempt.
        editText.setError(ok ? null : "Enter the card amount");
        return ok;
    }

    void sendRequest() {
        post("new_card", json -> {
            // The reply's "error" text is shown even on success, as the status message.
            Toast.makeText(getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
            JSONObject c = json.getJSONObject("card");
            // The amount is cleared once a card has come back.
            editText.setText("");
            showCard("<html><body><h2>" + c.getString("name") + "</h2><p>Amount: " + c.get("amount")
                    + "</p><p>Serial: " + c.getString("serial") + "</p><p>PIN: <b>" + c.getString("code")
                    + "</b></p><p>" + c.getString("time") + "</p></body></html>");
        }, "KEY_amount", cardNumber);
    }

    /** Shows the card as an HTML page; CardWebViewClient prints it once loaded. */
    void showCard(String html) {
        // Each card gets a new WebView. removeAllViews below drops the previous one, so only the
        // latest card stays in the frame.
        webView = new WebView(this);
        webView.setWebViewClient(new CardWebViewClient(this));
        // With a null base URL the page comes only from this string, decoded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        ViewGroup frame = findViewById(R.id.cardFrame);
        frame.removeAllViews();
        frame.addView(webView);
    }

    void handlePageLoaded(WebView view) {
        // createPrintDocumentAdapter needs the page content loaded, which is why this runs from
        // the page-loaded callback.
        String job = "Card " + cardNumber;
        ((PrintManager) getSystemService(PRINT_SERVICE)).print(job, view.createPrintDocumentAdapter(job), new PrintAttributes.Builder().build());
    }
}

package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Prepaid card: the amount typed in editText buys a card; its reply is printed from a WebView. */
public class NewRequestCardActivity extends AppCompatActivity {
    String userKey, deviceId, url, requestData, cardNumber;
    ProgressDialog progressDialog;
    EditText editText;
    WebView webView;
    boolean online = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_card);
        userKey = getIntent().getStringExtra("KEY_userKey");
        setTitle(getIntent().getStringExtra("KEY_serviceName"));
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending...");
        editText = findViewById(R.id.editText);
        editText.setOnFocusChangeListener(new NewRequestCardFocusListener(this));
        editText.setOnEditorActionListener(new NewRequestCardEditorActionListener(this));
        findViewById(R.id.homeButton).setOnClickListener(new NewRequestCardOpenListener(this));
    }

    boolean validate() {
        String s = editText.getText().toString().trim();
        boolean ok = s.matches("[1-9][0-9]*");
        editText.setError(ok ? null : "Enter the card amount");
        return ok;
    }

    void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("KEY_amount", cardNumber);
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            editText.setError(e.toString());
            return;
        }
        progressDialog.show();
        Volley.newRequestQueue(this).add(new NewCardRequest(this, Request.Method.POST, url + "new_card",
                new NewCardResponseListener(this), new NewCardErrorListener(this)));
    }

    /** Shows the card as an HTML page; CardWebViewClient prints it once loaded. */
    void showCard(String html) {
        webView = new WebView(this);
        webView.setWebViewClient(new CardWebViewClient(this));
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        ViewGroup frame = findViewById(R.id.cardFrame);
        frame.removeAllViews();
        frame.addView(webView);
    }

    void handlePageLoaded(WebView view) {
        String job = "Card " + cardNumber;
        ((PrintManager) getSystemService(PRINT_SERVICE)).print(job, view.createPrintDocumentAdapter(job), new PrintAttributes.Builder().build());
    }
}

/*
 * Login screen. The button checks that user name and password are filled, then asks for the PIN in
 * a dialog whose editor action goes to LoginEditorListener. isInputValid rejects an empty PIN.
 * login shows the progress dialog and posts to baseUrl + "login" through MainParamsRequest, and
 * LoginResponseListener handles the reply. The base URL is the stored "KEY_url" value, falling
 * back to the base_url string resource.
 */
package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import plus.sbs.nettunnelflexiloadbd.R;

/**
 * Full login: user name and password, then the PIN in a dialog.
 */
public class MainActivity extends AppCompatActivity {

    String baseUrl;
    String deviceId;
    String userName;
    String password;
    String userPin;
    String requestData;
    boolean isConnected;
    EditText inputField;
    EditText passwordField;
    EditText pinInput;
    AlertDialog pinDialog;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // LoginResponseListener stores KEY_url, so a later start reuses the URL of the last login.
        baseUrl = pref.getString("KEY_url", getString(R.string.base_url));
        // The device id is passed to LoginResponseListener, which stores it as KEY_deviceId.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and isConnected is false.
        isConnected = network != null && network.isConnected();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging in...");
        inputField = findViewById(R.id.inputField);
        inputField.setOnFocusChangeListener(new FocusKeyboardListener(this));
        passwordField = findViewById(R.id.passwordField);
        findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is trimmed but the password is not, so spaces in a password count.
                userName = inputField.getText().toString().trim();
                password = passwordField.getText().toString();
                // Only the first empty field gets an error, and the PIN dialog opens only when
                // both are filled.
                if (userName.isEmpty()) {
                    inputField.setError("Enter your user name");
                } else if (password.isEmpty()) {
                    passwordField.setError("Enter your password");
                } else {
                    showPinDialog();
                }
            }
        });
    }

    private void showPinDialog() {
        pinInput = new EditText(this);
        // Together these flags give a numeric keypad with masked digits.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        pinInput.setHint("PIN");
        pinInput.setOnEditorActionListener(new LoginEditorListener(this));
        pinDialog = new AlertDialog.Builder(this)
                .setTitle("Enter your PIN")
                .setView(pinInput)
                .setPositiveButton("OK", new MainDialogNoOpListener(this))
                .setNegativeButton("Cancel", new MainDialogCancelListener(this))
                .show();
    }

    boolean isInputValid() {
        // A PIN made only of spaces trims to empty and is rejected.
        if (pinInput.getText().toString().trim().isEmpty()) {
            pinInput.setError("Enter your PIN");
            return false;
        }
        return true;
    }

    void login() {
        progressDialog.show();
        // One object serves as both the success and the error listener of the request.
        LoginResponseListener listener = new LoginResponseListener(this, progressDialog, userName, password, deviceId, baseUrl);
        // A new request queue is created on every call.
        Volley.newRequestQueue(this).add(new MainParamsRequest(this, Request.Method.POST, baseUrl + "login", listener, listener));
    }
}

/*
 * Starts the app. With no stored user name it opens MainActivity and closes; otherwise it shows
 * the PIN screen, starts a two-minute timer that closes the screen, and on one request queue loads
 * the logo and sends the device check. The PIN input's editor action goes to
 * PinEditorActionListener, and sendRequest posts the login through DeviceDataRequest on the same
 * queue.
 */
package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import plus.sbs.nettunnelflexiloadbd.R;

/**
 * Launcher: with no stored user it opens MainActivity; otherwise the stored user logs in with the
 * PIN alone.
 */
public class FakeActivity extends AppCompatActivity {

    String baseUrl;
    String deviceId;
    String username;
    String password;
    String userPin;
    String requestData;
    ImageView imageView;
    EditText pinInput;
    AlertDialog alertDialog;
    ProgressDialog progressDialog;
    CountDownTimer timer;
    DatabaseHelper dbHelper;
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The server address comes from preferences, else from the base_url string resource.
        baseUrl = pref.getString("KEY_url", getString(R.string.base_url));
        username = pref.getString("KEY_userName", null);
        password = pref.getString("KEY_password", null);
        // The device id defaults to ANDROID_ID when none is stored.
        deviceId = pref.getString("KEY_deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        if (username == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // finish does not end onCreate, so the return keeps the PIN screen from being built
            // for a finishing activity.
            return;
        }
        setContentView(R.layout.activity_fake);
        dbHelper = new DatabaseHelper(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging in...");
        imageView = findViewById(R.id.imageView);
        ((TextView) findViewById(R.id.userName)).setText(username);
        pinInput = findViewById(R.id.pinInput);
        pinInput.setOnEditorActionListener(new PinEditorActionListener(this));
        findViewById(R.id.logoutButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(FakeActivity.this)
                        .setMessage("Log out " + username + "?")
                        .setPositiveButton("Yes", new LogoutDialogClickListener(FakeActivity.this))
                        .setNegativeButton("No", new FakeDialogNoOpListener(FakeActivity.this))
                        .show();
            }
        });
        // 120000 ms with 1000 ms ticks that do nothing: only onFinish acts, after two minutes.
        timer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();

        // The queue is kept for sendRequest; it is created only on the stored-user path, the only
        // path that builds the PIN screen.
        queue = Volley.newRequestQueue(this);
        // Width and height 0 ask Volley for the image at full size, then CENTER_INSIDE fits it to
        // the view.
        queue.add(new ImageRequest(baseUrl + "images/logo.png", new FakeBitmapListener(this), 0, 0,
                ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new FakeErrorListener(this)));
        // No error listener is given, so a failed device check is ignored.
        queue.add(new DeviceParamsRequest(this, Request.Method.POST, baseUrl + "device", new DeviceResponseListener(this), null));
    }

    /**
     * A blank or spaces-only PIN sets an error on the input and returns false.
     */
    boolean validatePin() {
        if (pinInput.getText().toString().trim().isEmpty()) {
            pinInput.setError("Enter your PIN");
            return false;
        }
        return true;
    }

    void sendRequest() {
        progressDialog.show();
        // One listener object serves as both the success and the error listener, and it receives
        // the stored credentials, device id and base URL.
        LoginResponseListener listener = new LoginResponseListener(this, progressDialog, username, password, deviceId, baseUrl);
        queue.add(new DeviceDataRequest(this, Request.Method.POST, baseUrl + "login", listener, listener));
    }
}

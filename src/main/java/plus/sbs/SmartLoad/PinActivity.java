/*
 * Asks for a new PIN. The button shows the progress dialog and queues a PinRequest to new_pin
 * built with this activity, and PinActivityResponseListener and PinActivityErrorListener take the
 * outcome.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import plus.sbs.nettunnelflexiloadbd.R;

/** Asks the server for a new PIN; the user then logs in with it. */
public class PinActivity extends ServerActivity {
    String userKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_pin, "Loading...");
        userKey = getIntent().getStringExtra("KEY_userKey");
        findViewById(R.id.btn_new_pin).setOnClickListener(v -> {
            progressDialog.show();
            // Each tap creates its own request queue, so repeated taps send separate requests.
            Volley.newRequestQueue(this).add(new PinRequest(this, Request.Method.POST, url + "new_pin",
                    new PinActivityResponseListener(this), new PinActivityErrorListener(this)));
        });
    }
}

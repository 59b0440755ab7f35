package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;

import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Base of the reseller screens: device id, url, progress dialog and one way to send a request. */
abstract class ResellerScreen extends AppCompatActivity {
    String deviceId, url, requestData;
    ProgressDialog progressDialog;

    void setUp(int layout) {
        setContentView(layout);
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
    }

    /** Sends map to endpoint; the progress dialog shows when the reply is to dismiss it. */
    void post(String endpoint, String userKey, Map<String, String> map, ServerReply reply) {
        requestData = ServerReply.encrypt(this, map);
        if (requestData == null) return;
        if (reply.progressDialog != null) progressDialog.show();
        Volley.newRequestQueue(this).add(new UserDataRequest(url + endpoint, userKey, deviceId, requestData, reply, reply));
    }
}

package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Base of the screens that talk to the server: stored device id and url, progress dialog, connectivity, the encrypted POST. */
abstract class ServerActivity extends AppCompatActivity {
    String deviceId, url, requestData;
    ProgressDialog progressDialog;

    void setUp(int layout, String waitText) {
        setContentView(layout);
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(waitText);
    }

    boolean connected() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Encrypts map into requestData and sends it to endpoint; false (after a toast) when encrypting failed. */
    boolean post(String endpoint, String userKey, Map<String, String> map, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        requestData = ServerReply.encrypt(this, map);
        if (requestData == null) return false;
        Volley.newRequestQueue(this).add(request(url + endpoint, userKey, listener, errorListener));
        return true;
    }

    /** As above; the reply's progress dialog, if any, shows while the request runs. */
    void post(String endpoint, String userKey, Map<String, String> map, ServerReply reply) {
        if (post(endpoint, userKey, map, reply, reply) && reply.progressDialog != null) reply.progressDialog.show();
    }

    /** The request carrying requestData; a screen with its own request class overrides it. */
    Request<String> request(String url, String userKey, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new UserDataRequest(url, userKey, deviceId, requestData, listener, errorListener);
    }
}

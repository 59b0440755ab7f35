package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Shared base of the history screens: session values, connectivity, sending and the row look. */
abstract class HistoryBase extends AppCompatActivity {
    static String userKey;
    String deviceId;
    String url;
    ProgressDialog progressDialog;
    final Handler handler = new Handler();
    int page = 1;
    int offset;
    boolean isConnected, online;

    void init(int layout) {
        setContentView(layout);
        userKey = getIntent().getStringExtra("KEY_userKey");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        online = isConnected = connected(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
    }

    static boolean connected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Sends the map to the endpoint; network errors dismiss the progress dialog and show a toast. */
    void send(String endpoint, Map<String, String> map, Response.Listener<String> listener) {
        String data = ServerReply.encrypt(this, map);
        if (data == null) {
            progressDialog.dismiss();
            return;
        }
        Volley.newRequestQueue(this).add(request(url + endpoint, data, listener, new ServerReply(this, progressDialog, null)));
    }

    Request<String> request(String url, String data, Response.Listener<String> listener, Response.ErrorListener errors) {
        return new UserDataRequest(url, userKey, deviceId, data, listener, errors);
    }

    static void bindRow(View row, String title, String detail, String time, int status) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(title);
        ((TextView) row.findViewById(R.id.tv_detail)).setText(detail);
        ((TextView) row.findViewById(R.id.tv_time)).setText(time);
        TextView statusText = row.findViewById(R.id.tv_status);
        statusText.setText(status == 4 ? "Complete" : status == 5 ? "Cancel" : "Pending");
        statusText.setTextColor(ContextCompat.getColor(row.getContext(),
                status == 4 ? R.color.completed_color : status == 5 ? R.color.canceled_color : R.color.pending_color));
    }
}

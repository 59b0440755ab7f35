package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Shared base of the history screens: session values, sending, the reply codes and the row look. */
abstract class HistoryBase extends AppCompatActivity implements Response.ErrorListener {
    static String userKey;
    String deviceId;
    String url;
    String requestData;
    ProgressDialog progressDialog;
    final Handler handler = new Handler();
    int page = 1;
    int offset;

    void init(int layout) {
        setContentView(layout);
        userKey = getIntent().getStringExtra("KEY_userKey");
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        deviceId = prefs.getString("KEY_deviceId", null);
        url = prefs.getString("KEY_url", getString(R.string.base_url));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
    }

    void send(String endpoint, Map<String, String> map, Response.Listener<String> listener) {
        try {
            requestData = CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        Volley.newRequestQueue(this).add(new HistoryRequest(this, Request.Method.POST, url + endpoint, listener, this));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }

    /** True for success 1; shows the refusal for 0, and goes back to FakeActivity for 2, 3 and others. */
    boolean accepted(JSONObject json) throws JSONException {
        int success = json.getInt("success");
        if (success == 1) {
            return true;
        }
        if (success == 0) {
            Toast.makeText(getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
            return false;
        }
        Toast.makeText(getApplicationContext(), success == 3 ? " Ops! Your IP was blocked! " : " Time Out. ", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, FakeActivity.class);
        intent.setFlags(268468224);
        startActivity(intent);
        return false;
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

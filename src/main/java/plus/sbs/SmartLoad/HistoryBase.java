package plus.sbs.SmartLoad;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;

import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Shared base of the history screens: user key, paging, connectivity flags, sending and the row look. */
abstract class HistoryBase extends ServerActivity {
    static String userKey;
    final Handler handler = new Handler();
    int page = 1;
    int offset;
    boolean isConnected, online;

    void init(int layout) {
        setUp(layout, "Loading...");
        userKey = getIntent().getStringExtra("KEY_userKey");
        online = isConnected = connected();
    }

    /** Sends the map to the endpoint; network errors dismiss the progress dialog and show a toast. */
    void send(String endpoint, Map<String, String> map, Response.Listener<String> listener) {
        if (!post(endpoint, userKey, map, listener, new ServerReply(this, progressDialog, null))) {
            progressDialog.dismiss();
        }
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

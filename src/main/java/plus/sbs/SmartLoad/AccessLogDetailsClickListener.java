/*
 * Opens a full-width details dialog for one access-log row when the row is tapped. The row item's
 * IP address, log time, event and activity are read first, then copied into the dialog's text
 * views. The dialog's close button gets an AccessLogCloseListener.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import plus.sbs.nettunnelflexiloadbd.R;

class AccessLogDetailsClickListener implements View.OnClickListener {
    final ListScroller panel;
    final ListScroller.AccessLogHolder holder;

    AccessLogDetailsClickListener(ListScroller.AccessLogHolder accessLogHolder, ListScroller panel) {
        this.holder = accessLogHolder;
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        String ip = this.holder.item.getIpAddress();
        String logsTime = this.holder.item.getLogsTime();
        String event = this.holder.item.getEvent();
        String activity = this.holder.item.getActivity();
        Dialog dialog = new Dialog(v.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_details_access_logs);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The dialog is not cancelable, so back presses and outside taps leave it open and the
        // close button wired below is the way out.
        dialog.setCancelable(false);
        dialog.show();
        // After show(), the window attributes are copied and re-applied with full width but
        // wrap-content height, replacing the match-parent height set earlier.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Views are looked up on the dialog after setContentView, so they come from the details
        // layout.
        TextView ipAddress = dialog.findViewById(R.id.tv_ip_address);
        TextView lastModify = dialog.findViewById(R.id.tv_logs_time);
        TextView eventText = dialog.findViewById(R.id.tv_event);
        TextView activityText = dialog.findViewById(R.id.tv_activity);
        Button closeButton = dialog.findViewById(R.id.btn_logs_close);
        ipAddress.setText(ip);
        lastModify.setText(logsTime);
        eventText.setText(event);
        activityText.setText(activity);
        closeButton.setOnClickListener(new AccessLogCloseListener(this, dialog));
    }
}

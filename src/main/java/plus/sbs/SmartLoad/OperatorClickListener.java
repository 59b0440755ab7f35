package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

/**
 * Opens the second pack-request step for the tapped operator, carrying the user, service and
 * operator along.
 */
class OperatorClickListener implements RecyclerTouchListener.ItemClickListener {
    final NewRequestForPackActivity1 activity;

    OperatorClickListener(NewRequestForPackActivity1 activity) {
        this.activity = activity;
    }

    @Override // RecyclerTouchListener.ItemClickListener
    public void onItemClick(View view, int position) {
        // The position indexes operatorIds and operatorNames directly. Those arrays must stay in
        // the same order as the items shown in the list.
        String operator_id = this.activity.operatorIds[position];
        String operator_name = this.activity.operatorNames[position];
        Intent intent = new Intent(this.activity, NewRequestForPackActivity2.class);
        intent.putExtra("KEY_userKey", this.activity.userKey);
        intent.putExtra("KEY_serviceId", this.activity.serviceId);
        intent.putExtra("KEY_serviceName", this.activity.serviceName);
        intent.putExtra("KEY_operatorId", operator_id);
        intent.putExtra("KEY_operatorName", operator_name);
        this.activity.startActivity(intent);
    }
}

package plus.sbs.SmartLoad;

import com.android.volley.Response;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import plus.sbs.nettunnelflexiloadbd.R;

/**
 * Builds the totals report from the encrypted reply: one table row per service entry, then the
 * summary figures and a coloured difference row.
 */
class ReportResponseListener implements Response.Listener<String> {
    final ReportTotalActivity activity;

    ReportResponseListener(ReportTotalActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(String response) {
        // Closed up front so no branch leaves it open.
        this.activity.progressDialog.dismiss();
        try {
            CipherHelper deCiper = new CipherHelper();
            JSONObject jsonobject = new JSONObject(new String(deCiper.decrypt(response)));
            int success = jsonobject.getInt("success");
            if (success == 1) {
                // getDouble throws when a field is missing or not numeric, which ends in the catch
                // with the exception text shown.
                this.activity.totalTransfer = jsonobject.getDouble("transfer");
                this.activity.totalReturn = jsonobject.getDouble("return");
                this.activity.balance = jsonobject.getDouble("balance");
                JSONArray report = jsonobject.getJSONArray("report");
                if (!report.equals(null)) {
                    this.activity.serviceIds = new int[report.length()];
                    this.activity.amounts = new double[report.length()];
                    this.activity.costs = new double[report.length()];
                    for (int i = 0; i < report.length(); i++) {
                        JSONObject report_data = report.getJSONObject(i);
                        this.activity.serviceIds[i] = report_data.getInt("service_id");
                        this.activity.amounts[i] = report_data.getDouble("amount");
                        this.activity.costs[i] = report_data.getDouble("cost");
                        // Adds onto the current value of totalCost. Nothing here resets it.
                        this.activity.totalCost += this.activity.costs[i];
                        // The service name comes from the local database. When several rows match,
                        // the last row's name is used; when none does, the service id itself.
                        this.activity.serviceName = String.valueOf(this.activity.serviceIds[i]);
                        Cursor getDetails = this.activity.dbHelper.getServiceById(String.valueOf(this.activity.serviceIds[i]));
                        if (getDetails.getCount() > 0) {
                            while (getDetails.moveToNext()) {
                                this.activity.serviceName = getDetails.getString(0);
                            }
                        }
                        getDetails.close();
                        TableRow row = new TableRow(this.activity);
                        row.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                        // Odd indexes get odd_row_color and even indexes (0, 2, and so on) the
                        // other colour, giving alternating stripes.
                        if (i % 2 != 0) {
                            row.setBackgroundColor(this.activity.getResources().getColor(R.color.odd_row_color));
                        } else {
                            row.setBackgroundColor(Color.WHITE);
                        }
                        TextView serviceId = new TextView(this.activity);
                        serviceId.setText(String.valueOf(this.activity.serviceName));
                        serviceId.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                        serviceId.setPadding(10, 5, 10, 5);
                        row.addView(serviceId);
                        TextView loadAmount = new TextView(this.activity);
                        loadAmount.setText(String.valueOf(this.activity.amounts[i]));
                        loadAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                        loadAmount.setPadding(10, 5, 10, 5);
                        loadAmount.setGravity(Gravity.RIGHT);
                        row.addView(loadAmount);
                        TextView loadCost = new TextView(this.activity);
                        loadCost.setText(String.valueOf(this.activity.costs[i]));
                        loadCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                        loadCost.setPadding(10, 5, 10, 5);
                        loadCost.setGravity(Gravity.RIGHT);
                        row.addView(loadCost);
                        this.activity.reportTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
                    }
                }
                // Example: transfer 1000, return 100, cost 700 and balance 150 give totalAmount
                // 850, netTransfer 900 and dif 50.
                this.activity.totalAmount = this.activity.totalCost + this.activity.balance;
                this.activity.netTransfer = this.activity.totalTransfer - this.activity.totalReturn;
                double dif = this.activity.netTransfer - this.activity.totalAmount;
                this.activity.costText.setText(String.valueOf(this.activity.totalCost));
                this.activity.balanceText.setText(String.valueOf(this.activity.balance));
                this.activity.totalText.setText(String.valueOf(this.activity.totalAmount));
                this.activity.transferText.setText(String.valueOf(this.activity.totalTransfer));
                this.activity.returnText.setText(String.valueOf(this.activity.totalReturn));
                this.activity.netTransferText.setText(String.valueOf(this.activity.netTransfer));
                // Only the difference is rounded to two decimals, using the default locale's
                // separator. The others use Double's own text, such as 850.0.
                this.activity.differenceText.setText(String.format("%.2f", dif));
                // A positive dif turns the row blue and a negative one red. Exactly zero leaves
                // the colours as they were.
                if (dif > 0.0d) {
                    this.activity.differenceRow.setBackgroundColor(Color.parseColor("#B3E5FC"));
                    this.activity.differenceText.setTextColor(Color.parseColor("#01579B"));
                }
                if (dif < 0.0d) {
                    this.activity.differenceRow.setBackgroundColor(Color.parseColor("#FFCDD2"));
                    this.activity.differenceText.setTextColor(Color.parseColor("#B71C1C"));
                }
            } else if (success != 0) {
                // 3 reports an IP block, and 2 or any other code reports a timeout. All of them
                // return to FakeActivity.
                if (success == 2) {
                    Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this.activity, FakeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.activity.startActivity(intent);
                } else if (success == 3) {
                    Toast.makeText(this.activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(this.activity, FakeActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.activity.startActivity(intent2);
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                    Intent intent3 = new Intent(this.activity, FakeActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.activity.startActivity(intent3);
                }
            }
        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Runs a totals report for one period. onCreate shows the period as a title, encrypts a KEY_period
 * map into requestData, shows the progress dialog and queues request(url + "report"). Subclasses
 * reassign period in instance initializers and may override request and home, which onCreate calls
 * as hooks. ReportResponseListener and ReportTotalErrorListener take the reply.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** All-time totals report; the period reports extend it with their own period, request and home. */
public class ReportTotalActivity extends ServerActivity {
    String userKey, serviceName;
    /**
     * Subclass instance initializers run after this field initializer and before onCreate, so the
     * subclass's period wins.
     */
    String period = "total";
    DatabaseHelper dbHelper;
    /**
     * onCreate assigns none of the totals or arrays; the doubles start at 0 and the arrays at
     * null.
     */
    double totalTransfer, totalReturn, balance, totalCost, totalAmount, netTransfer;
    int[] serviceIds;
    double[] amounts, costs;
    TableLayout reportTable;
    TableRow differenceRow;
    TextView costText, balanceText, totalText, transferText, returnText, netTransferText, differenceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_report_total, "Loading...");
        userKey = getIntent().getStringExtra("KEY_userKey");
        dbHelper = new DatabaseHelper(this);
        reportTable = findViewById(R.id.reportTable);
        differenceRow = findViewById(R.id.differenceRow);
        costText = findViewById(R.id.costText);
        balanceText = findViewById(R.id.balanceText);
        totalText = findViewById(R.id.totalText);
        transferText = findViewById(R.id.transferText);
        returnText = findViewById(R.id.returnText);
        netTransferText = findViewById(R.id.netTransferText);
        differenceText = findViewById(R.id.differenceText);
        ((TextView) findViewById(R.id.periodText)).setText(period.replace('_', ' ').toUpperCase());
        findViewById(R.id.homeButton).setOnClickListener(home());
        Map<String, String> map = new HashMap<>();
        map.put("KEY_period", period);
        // This must be set before request is called, because ReportDailyActivity's request copies
        // requestData.
        requestData = ServerReply.encrypt(this, map);
        progressDialog.show();
        Volley.newRequestQueue(this).add(request(url + "report"));
    }

    Request<String> request(String endpoint) {
        return new ReportTotalRequest(this, Request.Method.POST, endpoint, new ReportResponseListener(this), new ReportTotalErrorListener(this));
    }

    View.OnClickListener home() {
        return new ReportSecondClickListener(this);
    }
}

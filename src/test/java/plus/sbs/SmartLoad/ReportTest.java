package plus.sbs.SmartLoad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TableRow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import plus.sbs.nettunnelflexiloadbd.R;
import plus.sbs.stub.StubServer;

/**
 * Checks the report screens opened from the dashboard menu. topUp adds top-ups at half cost dated
 * now or on the 1st of an earlier month, and each report's Top Up amount and cost text are
 * compared with sums of them. Also covers the bank payment list with its status colours, the
 * difference between transfers and spending with its colour, and offline and timed-out requests.
 * open waits until the report's progress dialog is gone, which means its data has loaded.
 */
public class ReportTest extends AppTest {

    /** A top-up at half cost, now or on the 1st of the month monthsBack ago. */
    private void topUp(double amount, int monthsBack) throws Exception {
        Calendar c = Calendar.getInstance();
        // Moving to the 1st before going back keeps the date inside the target month; for example
        // May 31 minus three months lands on Feb 1 rather than the end of February.
        if (monthsBack > 0) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, -monthsBack);
        }
        // Service id "3" is the service the report shows as "Top Up"; cost is half the amount,
        // e.g. 40 costs 20.
        server.state.getJSONArray("history").put(new JSONObject().put("service_id", "3").put("amount", amount)
                .put("cost", amount / 2).put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime())));
    }

    private ReportTotalActivity open(SecondActivity dashboard, int item, Class<? extends ReportTotalActivity> cls) {
        shadowOf(dashboard).clickMenuItem(item);
        ReportTotalActivity report = next(dashboard, cls);
        // The progress dialog closes when the report has loaded.
        waitFor(() -> !report.progressDialog.isShowing());
        return report;
    }

    private String cell(ReportTotalActivity report, int row, int col) {
        // Reads the text of the cell at column col of table row row.
        return ((TextView) ((TableRow) report.reportTable.getChildAt(row)).getChildAt(col)).getText().toString();
    }

    private void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reports() throws Exception {
        // Clearing history leaves only the four top-ups below: 10 now, then 20, 40 and 80 dated
        // one, two and six months back.
        server.state.put("history", new JSONArray());
        topUp(10, 0);
        topUp(20, 1);
        topUp(40, 2);
        topUp(80, 6);
        SecondActivity dashboard = login();
        int[] items = {R.id.report_total, R.id.report_daily, R.id.report_this_month, R.id.report_three_month, R.id.report_last_month};
        Class[] screens = {ReportTotalActivity.class, ReportDailyActivity.class, ReportThisMonthActivity.class, ReportThreeMonthActivity.class, ReportLastMonthActivity.class};
        // Total 10+20+40+80 = 150, daily and this month 10, three months 10+20+40 = 70, last month
        // 20; each cost text is half.
        String[] amounts = {"150.0", "10.0", "10.0", "70.0", "20.0"};
        for (int i = 0; i < items.length; i++) {
            ReportTotalActivity report = open(dashboard, items[i], screens[i]);
            assertEquals("Top Up", cell(report, 1, 0));
            assertEquals(amounts[i], cell(report, 1, 1));
            assertEquals(String.valueOf(Double.parseDouble(amounts[i]) / 2), report.costText.getText().toString());
            // Each report's home button opens a new dashboard, which the next loop turn uses.
            report.findViewById(R.id.homeButton).performClick();
            dashboard = next(report, SecondActivity.class);
        }
    }

    @Test
    public void bankPaymentReport() throws Exception {
        SecondActivity dashboard = login();
        shadowOf(dashboard).clickMenuItem(R.id.report_bank);
        ReportBankPaymentActivity bank = next(dashboard, ReportBankPaymentActivity.class);
        RecyclerView list = bank.findViewById(R.id.bankPayList);
        // Waits until all three bank rows are laid out, so findViewHolderForAdapterPosition
        // returns them.
        waitFor(() -> list.getChildCount() == 3);
        String[] names = {"DBBL", "BRAC", "CITY"}, labels = {"Complete", "Cancel", "Pending"};
        int[] colours = {R.color.completed_color, R.color.canceled_color, R.color.pending_color};
        for (int i = 0; i < 3; i++) {
            BankPayAdapter.BankPayViewHolder row = (BankPayAdapter.BankPayViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], row.shortName.getText().toString());
            assertEquals(labels[i], row.status.getText().toString());
            assertEquals(bank.getResources().getColor(colours[i]), row.status.getCurrentTextColor());
        }
    }

    @Test
    public void differenceAndItsColour() throws Exception {
        // History is cleared and two payments are seeded: a transfer of 1000 and a return of 100.
        server.state.put("history", new JSONArray()).put("payments", new JSONArray()
                .put(new JSONObject().put("amount", 1000).put("type", "transfer").put("time", StubServer.now()))
                .put(new JSONObject().put("amount", 100).put("type", "return").put("time", StubServer.now())));
        server.user().put("balance", 150.0);
        // The top-up of 1400 costs 700.
        topUp(1400, 0);
        SecondActivity dashboard = login();
        ReportTotalActivity report = open(dashboard, R.id.report_total, ReportTotalActivity.class);
        assertEquals("1000.0", report.transferText.getText().toString());
        // The expected numbers fit net = 1000 - 100 = 900, total = cost 700 + balance 150 = 850
        // and difference = 900 - 850 = 50.
        assertEquals("900.0", report.netTransferText.getText().toString());
        assertEquals("850.0", report.totalText.getText().toString());
        assertEquals("50.00", report.differenceText.getText().toString());
        assertEquals(Color.parseColor("#01579B"), report.differenceText.getCurrentTextColor());
        // A positive difference shows in dark blue text on a light blue row.
        assertEquals(Color.parseColor("#B3E5FC"), ((ColorDrawable) report.differenceRow.getBackground()).getColor());
        // Balance 250 raises the total to 950, so the difference becomes 900 - 950 = -50, shown in
        // red.
        server.user().put("balance", 250.0);
        report = open(dashboard, R.id.report_daily, ReportDailyActivity.class);
        assertEquals("-50.00", report.differenceText.getText().toString());
        assertEquals(Color.parseColor("#B71C1C"), report.differenceText.getCurrentTextColor());
    }

    @Test
    public void successCodes() throws Exception {
        SecondActivity dashboard = login();
        shadowOf(dashboard).clickMenuItem(R.id.report_bank);
        ReportBankPaymentActivity bank = next(dashboard, ReportBankPaymentActivity.class);
        waitFor(() -> bank.items.size() == 3);
        // With online false, running the retry task only shows the no-connection toast.
        bank.online = false;
        new ReportBankRetryTask(bank).run();
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        // An out-of-date session key makes the report load time out, and the app goes back to
        // FakeActivity.
        server.user().put("userKey", "expired");
        shadowOf(dashboard).clickMenuItem(R.id.report_total);
        ReportTotalActivity report = next(dashboard, ReportTotalActivity.class);
        toast(" Time Out. ");
        next(report, FakeActivity.class);
    }
}

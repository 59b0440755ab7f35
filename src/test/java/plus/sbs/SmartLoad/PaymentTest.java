package plus.sbs.SmartLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import plus.sbs.nettunnelflexiloadbd.R;

/**
 * Covers the payment history screens: rows listed newest first, type filter buttons, the
 * by-reseller dialog, row colours by payment type, paging by twenty, and an empty reseller list.
 * Each filter button starts a new HistoryPaymentActivity and finishes the current one, so tests
 * follow the chain with next. open waits for a given count of loaded rows, and rows counts those
 * rows while leaving out the null progress row.
 */
public class PaymentTest extends AppTest {

    /**
     * Waits for exactly this many loaded rows, so a count larger than the server holds times out
     * after 10 s.
     */
    private HistoryPaymentActivity open(int rows) {
        SecondActivity second = login();
        shadowOf(second).clickMenuItem(R.id.history_payment);
        HistoryPaymentActivity a = next(second, HistoryPaymentActivity.class);
        waitFor(() -> rows(a) == rows);
        return a;
    }

    /** The loaded rows; a short page is followed by the progress row (null) of the next page's load. */
    private static long rows(HistoryPaymentActivity a) {
        return a.payments.stream().filter(p -> p != null).count();
    }

    /**
     * The reseller list comes from the server, so the test waits until the latest dialog is the
     * one holding the spinner.
     */
    private Dialog resellerDialog(HistoryPaymentActivity a) {
        a.findViewById(R.id.btn_by_reseller).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.spinnerRsList) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void paymentHistoryListsNewestFirstAndFiltersByType() {
        HistoryPaymentActivity a = open(5);
        assertEquals("Sent twice", a.payments.get(0).getPayNote());
        // Starting the filtered screen finishes this one; the filter leaves a single "return" row.
        a.findViewById(R.id.btn_type_three).performClick();
        assertTrue(a.isFinishing());
        HistoryPaymentActivity returns = next(a, HistoryPaymentActivity.class);
        waitFor(() -> rows(returns) == 1);
        assertEquals("return", returns.payments.get(0).getType());
        // The other filter leaves four of the five default payments.
        returns.findViewById(R.id.btn_type_zero).performClick();
        HistoryPaymentActivity transfers = next(returns, HistoryPaymentActivity.class);
        waitFor(() -> rows(transfers) == 4);
    }

    @Test
    public void byResellerListsThatResellersPayments() {
        HistoryPaymentActivity a = open(5);
        Dialog d = resellerDialog(a);
        d.findViewById(R.id.btn_cancel).performClick();
        assertFalse(d.isShowing());
        d = resellerDialog(a);
        ((Spinner) d.findViewById(R.id.spinnerRsList)).setSelection(1);
        d.findViewById(R.id.btn_sumbit).performClick();
        ResellerPaymentHistoryActivity r = next(a, ResellerPaymentHistoryActivity.class);
        waitFor(() -> rows(r) == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("karim", r.payments.get(i).getAddedTo());
        }
        r.findViewById(R.id.btn_home).performClick();
        next(r, SecondActivity.class);
    }

    @Test
    public void rowColoursFollowThePaymentType() {
        HistoryPaymentActivity a = open(5);
        RecyclerView list = HistoryTest.layout(a.findViewById(R.id.recycler_payment));
        // The first three default rows are a refund, a transfer and a return, and each row's
        // background takes that type's colour.
        int[] colours = {R.color.refund_color, R.color.transfer_color, R.color.returned_color};
        for (int i = 0; i < 3; i++) {
            assertEquals(ContextCompat.getColor(a, colours[i]), ((ColorDrawable) list.getChildAt(i).getBackground()).getColor());
        }
    }

    @Test
    public void pagesAdvanceByTwentyUntilThePageIsEmpty() throws Exception {
        JSONArray all = server.state.getJSONArray("payments");
        // Adds 20 copies of the first payment with notes "n0" to "n19", 25 payments in all; newest
        // first, "n19" is at the top.
        for (int i = 0; i < 20; i++) {
            all.put(new JSONObject(all.getJSONObject(0).toString()).put("note", "n" + i));
        }
        HistoryPaymentActivity a = open(20);
        RecyclerView list = a.findViewById(R.id.recycler_payment);
        assertEquals("n19", a.payments.get(0).getPayNote());
        HistoryTest.scrollToEnd(list);
        // The second page brings the last 5 rows, 25 in all, with offset 20.
        waitFor(() -> a.payments.size() == 25 && !a.payments.contains(null));
        assertEquals(20, a.offset);
        HistoryTest.scrollToEnd(list);
        // The third page is empty: offset moves to 40, no row is added and the adapter keeps its
        // loading flag set, so a further scroll leaves offset at 40.
        waitFor(() -> a.offset == 40 && a.payments.size() == 25 && !a.payments.contains(null));
        assertTrue(a.paymentAdapter.loading);
        HistoryTest.scrollToEnd(list);
        assertEquals(40, a.offset);
    }

    @Test
    public void emptyResellerListShowsTheServersMessage() throws Exception {
        HistoryPaymentActivity a = open(5);
        // Without resellers on the server, the button only shows the server's message.
        server.state.remove("resellers");
        a.findViewById(R.id.btn_by_reseller).performClick();
        waitFor(() -> "No Reseller. ".equals(ShadowToast.getTextOfLatestToast()));
    }
}

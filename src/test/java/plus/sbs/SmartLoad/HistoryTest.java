/*
 * Drives the top-up, card and SMS history screens after a full login against the StubServer,
 * checking row order, detail dialogs, paging by twenty rows, the date filter, the PIN check before
 * a card code is shown, scrolling while offline, and the return to FakeActivity when the session
 * times out or the IP is blocked. Most tests change server.state before opening a screen, so the
 * first page load already sees the change. The helpers work together: open logs in and picks a
 * menu item, layout gives the list real child rows, and scrollToEnd moves to the last row and runs
 * the main looper so the load that the scroll sets off can finish.
 */
package plus.sbs.SmartLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import plus.sbs.nettunnelflexiloadbd.R;

public class HistoryTest extends AppTest {

    /**
     * Each call runs a whole login first, so every screen opens from a fresh dashboard; next waits
     * for the dashboard to start an activity and fails if it is not cls.
     */
    private <T extends Activity> T open(int menuId, Class<T> cls) {
        SecondActivity second = login();
        shadowOf(second).clickMenuItem(menuId);
        return next(second, cls);
    }

    /** Lays the list out at 480x800 (PaymentTest uses it too). */
    static RecyclerView layout(RecyclerView list) {
        // The list is measured and laid out by hand at a fixed size so that child views exist for
        // getChildAt and for row clicks.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Lays the list out, scrolls to the last adapter position, lays it out again so the scroll
     * takes effect, then runs main-looper tasks due within two seconds so the page load the scroll
     * starts can run; with an empty adapter the target position would be -1.
     */
    static void scrollToEnd(RecyclerView list) {
        layout(list).scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The view must exist in the dialog and be a TextView.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void topUpHistoryListsNewestFirstAndShowsARowsDetails() throws Exception {
        // Sets service_id 99 on the third row from the end; shown newest first it lands at index
        // 2, and the test expects its service name to be the bare id "99".
        JSONArray rows = server.state.getJSONArray("history");
        rows.getJSONObject(rows.length() - 3).put("service_id", 99);
        HistoryFlexiActivity a = open(R.id.history_flexi, HistoryFlexiActivity.class);
        // The first page holds twenty rows.
        waitFor(() -> a.historyList.size() == 20);
        HistoryRecord newest = a.historyList.get(0);
        assertEquals("01711000888", newest.receiver);
        assertEquals("Top Up", a.historyList.get(1).serviceName);
        assertEquals("99", a.historyList.get(2).serviceName);
        // Clicking the first laid-out row opens its detail dialog, which is then read as the
        // latest dialog.
        layout(a.findViewById(R.id.recycler)).getChildAt(0).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(text(details, R.id.details).contains("TX300021864"));
        details.findViewById(R.id.close).performClick();
        assertFalse(details.isShowing());
    }

    @Test
    public void topUpPagesAdvanceByTwentyUntilThePageIsEmpty() {
        HistoryFlexiActivity a = open(R.id.history_flexi, HistoryFlexiActivity.class);
        waitFor(() -> a.historyList.size() == 20);
        RecyclerView list = a.findViewById(R.id.recycler);
        // The server holds 21 rows, so the second page brings one more row; the contains(null)
        // check waits until the null progress row is gone.
        scrollToEnd(list);
        waitFor(() -> a.historyList.size() == 21 && !a.historyList.contains(null));
        assertEquals(2, a.page);
        assertEquals(20, a.offset);
        assertEquals("TX300003644", a.historyList.get(20).transactionId);
        // This page is empty: offset moves to 40, the list stays at 21 rows and the adapter keeps
        // its loading flag set.
        scrollToEnd(list);
        assertEquals(40, a.offset);
        waitFor(() -> a.historyList.size() == 21 && !a.historyList.contains(null));
        assertTrue(a.adapter.loading);
        // A further scroll finds page at 3, so the empty page stops paging from going on.
        scrollToEnd(list);
        assertEquals(3, a.page);
    }

    @Test
    public void pickedDayReloadsThatDayPaddedAndPagesAllItsRows() throws Exception {
        JSONArray rows = server.state.getJSONArray("history");
        // Adds 21 copies of row 4, so the day picked below has more rows than one page holds.
        for (int i = 0; i < 21; i++) {
            rows.put(new JSONObject(rows.getJSONObject(4).toString()));
        }
        HistoryFlexiActivity a = open(R.id.history_flexi, HistoryFlexiActivity.class);
        waitFor(() -> a.historyList.size() == 20);
        RecyclerView list = a.findViewById(R.id.recycler);
        a.dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 11 is December and the field shows "2026-12-05".
        picker.updateDate(2026, 11, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the picked date is written, then lays the list out again so the reloaded
        // rows get views.
        waitFor(() -> a.dateText.length() > 0);
        layout(list);
        assertEquals("2026-12-05", a.dateText.getText().toString());
        waitFor(() -> a.historyList.size() == 20 && !a.historyList.contains(null));
        scrollToEnd(list);
        // The day has 23 rows: the first page of 20, then 3 more after the scroll.
        waitFor(() -> a.historyList.size() == 23 && !a.historyList.contains(null));
        assertTrue(a.historyList.get(22).time.startsWith("2026-12-05"));
        // Calls the listener directly, with a null picker, to check that a one-digit month and day
        // are padded: March 9 becomes "2026-03-09".
        new HistoryDateSetListener(a).onDateSet(null, 2026, 2, 9);
        assertEquals("2026-03-09", a.dateText.getText().toString());
    }

    @Test
    public void cardCodeIsShownOnlyForTheRightPin() throws Exception {
        // Before any PIN is given, the loaded card row carries no "code" field.
        HistoryCardActivity a = open(R.id.history_card, HistoryCardActivity.class);
        waitFor(() -> a.rows.size() == 1);
        assertFalse(a.rows.get(0).has("code"));
        layout(a.recyclerView).getChildAt(0).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText pin = ask.findViewById(R.id.pinInput);
        // With an empty PIN field, OK only shows a toast and the dialog stays open.
        ask.findViewById(R.id.ok).performClick();
        assertEquals("Enter Your PIN.", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing());
        pin.setText("9999");
        // 6 is the value of EditorInfo.IME_ACTION_DONE, so this submits the wrong PIN from the
        // keyboard.
        pin.onEditorAction(6);
        waitFor(() -> "Wrong PIN.".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong PIN the row is tapped again, which opens a new PIN dialog.
        a.recyclerView.getChildAt(0).performClick();
        ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.pinInput)).setText(server.user().getString("pin"));
        ask.findViewById(R.id.ok).performClick();
        // The right PIN is checked by the server, so the test waits until the latest dialog is the
        // one with the details view.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.details) != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(text(shown, R.id.details).contains("7300000000104729"));
        shown.findViewById(R.id.close).performClick();
        assertFalse(shown.isShowing());
        a.findViewById(R.id.home).performClick();
        next(a, SecondActivity.class);
    }

    /** A scroll to the end while offline leaves the page as it was, so the next scroll online loads it. */
    private void scrollOfflineThenOnline(HistoryPageActivity a) {
        // While offline the scroll only shows a toast and leaves offset at 0; scrolling back to
        // the top first makes the later scrollToEnd a real move to the end, which then loads the
        // 21st row.
        a.online = false;
        scrollToEnd(a.recyclerView);
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.offset);
        a.online = true;
        layout(a.recyclerView).scrollToPosition(0);
        scrollToEnd(a.recyclerView);
        waitFor(() -> a.rows.size() == 21);
    }

    @Test
    public void cardHistoryPagesOnlyOnceOnline() throws Exception {
        JSONArray cards = server.state.getJSONArray("cards");
        // Adds cards with ids "2" to "21", copies of the first, so there are 21 cards: a full
        // first page and one row left over.
        for (int i = 2; i <= 21; i++) {
            cards.put(new JSONObject(cards.getJSONObject(0).toString()).put("id", "" + i));
        }
        HistoryCardActivity a = open(R.id.history_card, HistoryCardActivity.class);
        waitFor(() -> a.rows.size() == 20);
        scrollOfflineThenOnline(a);
    }

    @Test
    public void smsHistoryPagesWhileAPageComesFull() throws Exception {
        JSONArray sms = server.state.getJSONArray("sms");
        // Adds SMS rows "m2" to "m21", so 21 in all; shown newest first, "m21" is at the top.
        for (int i = 2; i <= 21; i++) {
            sms.put(new JSONObject().put("id", "" + i).put("receiver", "01811000000").put("message", "m" + i)
                    .put("cost", 1).put("time", "2026-12-20 10:00:00").put("status", 4));
        }
        HistorySMSActivity a = open(R.id.history_sms, HistorySMSActivity.class);
        waitFor(() -> a.rows.size() == 20);
        assertEquals("m21", a.rows.get(0).getString("message"));
        scrollOfflineThenOnline(a);
        assertEquals(20, a.offset);
        // The second page held only one row, and after this scroll page is still 2.
        scrollToEnd(a.recyclerView);
        assertEquals(2, a.page);
        a.findViewById(R.id.home).performClick();
        next(a, SecondActivity.class);
    }

    @Test
    public void timedOutSessionGoesBackToTheStart() throws Exception {
        SecondActivity second = login();
        // Changing the server's userKey after login makes the key the app holds out of date, so
        // the history load gets " Time Out. " and the app goes back to FakeActivity.
        server.user().put("userKey", "expired");
        shadowOf(second).clickMenuItem(R.id.history_sms);
        HistorySMSActivity a = next(second, HistorySMSActivity.class);
        waitFor(() -> " Time Out. ".equals(ShadowToast.getTextOfLatestToast()));
        next(a, FakeActivity.class);
    }

    @Test
    public void blockedIpGoesBackToTheStart() throws Exception {
        SecondActivity second = login();
        server.state.put("blocked_ips", new JSONArray().put("127.0.0.1"));
        shadowOf(second).clickMenuItem(R.id.history_flexi);
        HistoryFlexiActivity a = next(second, HistoryFlexiActivity.class);
        waitFor(() -> " Ops! Your IP was blocked! ".equals(ShadowToast.getTextOfLatestToast()));
        next(a, FakeActivity.class);
    }
}

/*
 * Drives the resellers screen end to end against the test server. list() logs in, opens the screen
 * from the dashboard menu and waits for the first rows. Each test then acts through a row's
 * options dialog or through the add form. Results are checked on screen and in server.state, whose
 * "resellers" array backs the list, so reseller(0) is the record shown in the first row. The index
 * passed to option() follows the item order pinned down by the options test: 0 payment, 1 history,
 * 2 edit, 3 rates, 4 details.
 */
package plus.sbs.SmartLoad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import plus.sbs.nettunnelflexiloadbd.R;

public class ResellerTest extends AppTest {

    private ResellersActivity list() {
        SecondActivity second = login();
        shadowOf(second).clickMenuItem(R.id.resellers);
        ResellersActivity a = next(second, ResellersActivity.class);
        // Waiting for a non-empty list makes sure the first page has arrived before a test reads
        // or taps rows.
        waitFor(() -> !a.resellerList.isEmpty());
        return a;
    }

    /** Row i of the list once loaded (a short list asks for a next page at once, adding a null row). */
    private ReportEntry row(ResellersActivity a, int i) {
        waitFor(() -> a.resellerList.size() > i && a.resellerList.get(i) != null);
        return a.resellerList.get(i);
    }

    private static RecyclerView layout(RecyclerView list) {
        // A measure and layout pass at a fixed 480 by 800 makes the RecyclerView create views for
        // its visible rows, so getChildAt returns a row view instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static void scrollToEnd(ResellersActivity a) {
        a.recyclerView.scrollToPosition(a.resellerList.size() - 1);
        layout(a.recyclerView);
        // Advancing the main looper two seconds lets the scroll's posted work run before the
        // caller checks the list, including any page request and the handling of its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Picks option {@code which} of the first row (rahim). */
    private AlertDialog option(ResellersActivity a, int which) {
        // Child 0 is the first list entry only because nothing has scrolled the list yet.
        layout(a.recyclerView).getChildAt(0).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(options).clickOnItem(which);
        return options;
    }

    private JSONObject reseller(int i) throws Exception {
        return server.state.getJSONArray("resellers").getJSONObject(i);
    }

    @Test
    public void addedResellerShowsInTheListAndATakenNameIsRefused() {
        ResellersActivity a = list();
        a.findViewById(R.id.addResellerButton).performClick();
        ResellerAddActivity add = next(a, ResellerAddActivity.class);
        add.userNameInput.setText("karim");
        add.passwordInput.setText("shop99");
        add.fullNameInput.setText("New Shop");
        add.findViewById(R.id.saveButton).performClick();
        // The first save uses karim, a name that already exists, so the form must stay open and
        // show this toast. The retry with a fresh name then returns to a new list screen.
        waitFor(() -> "User name karim is already taken.".equals(ShadowToast.getTextOfLatestToast()));
        add.userNameInput.setText("newshop");
        add.findViewById(R.id.saveButton).performClick();
        ResellersActivity again = next(add, ResellersActivity.class);
        assertEquals("newshop", row(again, 2).getName());
        // The new reseller is expected as the third row, with title 3, after the two existing
        // resellers.
        assertEquals("3", row(again, 2).getTitle());
    }

    @Test
    public void pagesAdvanceByTwentyUntilNoneIsLeft() throws Exception {
        // Adds 21 copies of the first reseller with ids 3 to 23. With the two existing rows that
        // makes 23: one full page of 20 and a second page of 3.
        for (int i = 3; i <= 23; i++) {
            server.state.getJSONArray("resellers").put(new JSONObject(reseller(0).toString()).put("id", "" + i).put("username", "r" + i));
        }
        ResellersActivity a = list();
        assertEquals(20, a.resellerList.size());
        scrollToEnd(a);
        // After the first scroll to the end, the remaining 3 rows arrive and the list holds 23.
        // The null loading row must be gone, and offset now points at the second page, 20.
        waitFor(() -> a.resellerList.size() == 23 && !a.resellerList.contains(null));
        assertEquals(20, a.offset);
        scrollToEnd(a);
        // A second scroll moves offset to 40, a page that is empty, so the size stays 23.
        // adapter.loading is expected to stay true after that empty reply.
        assertEquals(40, a.offset);
        waitFor(() -> !a.resellerList.contains(null));
        assertEquals(23, a.resellerList.size());
        assertTrue(a.adapter.loading);
    }

    @Test
    public void optionsComeInTheOrderTheListenerActsOn() {
        // Option 4 opens the details dialog, which is checked for the reseller's full name and for
        // closing on its close button.
        AlertDialog options = option(list(), 4);
        assertArrayEquals(new CharSequence[]{"Add Payment", "Payment History", "Edit Reseller", "View/Edit Rates", "View Details"},
                shadowOf(options).getItems());
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) details.findViewById(R.id.detailsText)).getText().toString().contains("Rahim Uddin"));
        details.findViewById(R.id.closeButton).performClick();
        assertFalse(details.isShowing());
    }

    @Test
    public void addPaymentMovesBalanceToTheResellerAndCancelCloses() throws Exception {
        ResellersActivity a = list();
        option(a, 0);
        AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
        // The first payment dialog is cancelled to check that its negative button only closes it.
        // The second dialog is filled and sent.
        cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !cancel.isShowing());
        option(a, 0);
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(pay).getView()).setText("100");
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Paying 100 to the first reseller, whose balance starts at 400, should show 500 in its
        // row. It should also take 100 from the user's 5000, leaving 4900, and record a transfer
        // payment for reseller id 1.
        waitFor(() -> a.resellerList.get(0).getValue().equals("500"));
        assertEquals(4900.0, server.user().getDouble("balance"), 0.001);
        JSONArray payments = server.state.getJSONArray("payments");
        JSONObject last = payments.getJSONObject(payments.length() - 1);
        assertEquals("1", last.getString("reseller_id"));
        assertEquals("transfer", last.getString("type"));
    }

    @Test
    public void paymentOverTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        ResellersActivity a = list();
        option(a, 0);
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(pay).getView()).setText("99999");
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 99999 is more than the user's balance, so the server's refusal text must show as the
        // toast and the reseller keeps its 400.
        waitFor(() -> "Insufficient balance.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(400, reseller(0).getInt("balance"));
    }

    @Test
    public void paymentHistoryOpensForTheRowsReseller() {
        ResellersActivity a = list();
        option(a, 1);
        ResellerPaymentHistoryActivity h = next(a, ResellerPaymentHistoryActivity.class);
        // The payment history screen must receive the first row's reseller id, 1, under
        // KEY_resellerId.
        assertEquals("1", h.getIntent().getStringExtra("KEY_resellerId"));
    }

    @Test
    public void editResellerIsFilledFromTheRowAndSavedBack() throws Exception {
        ResellersActivity a = list();
        option(a, 2);
        ResellerAddActivity edit = next(a, ResellerAddActivity.class);
        assertEquals("rahim", edit.userNameInput.getText().toString());
        assertEquals("Rahim Uddin", edit.fullNameInput.getText().toString());
        edit.fullNameInput.setText("Rahim Telecom");
        edit.findViewById(R.id.saveButton).performClick();
        ResellersActivity again = next(edit, ResellersActivity.class);
        assertEquals("Rahim Telecom", row(again, 0).getLabel());
        // The edit form is saved with only the full name changed, and the stored password pass1
        // must survive the save.
        assertEquals("pass1", reseller(0).getString("password"));
    }

    @Test
    public void changedRateIsSavedAndHomeReturnsToTheDashboard() throws Exception {
        ResellersActivity a = list();
        option(a, 3);
        ResellerRateEditActivity rates = next(a, ResellerRateEditActivity.class);
        // Waiting for the adapter keeps the layout and the tap below from running against a list
        // that is not set yet.
        waitFor(() -> rates.rateRecycler.getAdapter() != null);
        layout(rates.rateRecycler).getChildAt(1).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(edit).getView()).setText("0.75");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Rate saved.".equals(ShadowToast.getTextOfLatestToast()));
        // The value typed for row 1 must be stored as the string 0.75, as the rate of the second
        // entry in the first reseller's rates array.
        assertEquals("0.75", reseller(0).getJSONArray("rates").getJSONObject(1).getString("rate"));
        rates.findViewById(R.id.homeButton).performClick();
        // The rate screen's home button must lead back to the dashboard.
        next(rates, SecondActivity.class);
    }
}

/*
 * Exercises every send flow the dashboard offers, each starting from login and a tap on the named
 * service tile. Each test checks the outcome in server.state: the charged user balance, the last
 * record of the history, sms or cards array, the toasts, and which screen opens next. Shared
 * helpers fill a form's number and amount, press its send button and then press a button inside
 * the confirmation dialog, so one path serves both confirm and cancel. The user starts with a
 * balance of 5000, so each expected charge is written as a difference from it.
 */
package plus.sbs.SmartLoad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import plus.sbs.nettunnelflexiloadbd.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending jobs: top-up, SMS, card, international top-up and packs. */
public class SendTest extends AppTest {

    /** Logs in and taps the dashboard tile of the named service. */
    private <T extends Activity> T service(String name, Class<T> screen) {
        SecondActivity home = login();
        // The services cursor is read in order, and the loop stops on the first row whose second
        // column equals name. If no row matches, the cursor ends past the last row, and the tap
        // below gets that position.
        Cursor c = new DatabaseHelper(home).getServices();
        while (c.moveToNext() && !c.getString(1).equals(name)) ;
        // The dashboard's click handler is called directly with the cursor position as the tapped
        // tile, without going through the grid view.
        home.onItemClick(null, c.getPosition());
        return next(home, screen);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Lays the list out and taps its row. */
    private void tap(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // Measuring and laying out at 480 by 800 creates the row views that tapRow needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        tapRow(list, position);
    }

    /** Fills a send form's number and amount and presses the confirm dialog's button. */
    private Dialog confirm(Activity form, int numberId, String number, int amountId, String amount, int sendId, int button) {
        type(form, numberId, number);
        type(form, amountId, amount);
        form.findViewById(sendId).performClick();
        // The latest dialog is the confirmation opened by the send click. button is the id of its
        // confirm or cancel view.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(button).performClick();
        return confirm;
    }

    private Dialog topUp(NewRequestFlActivity form, String number, String amount, int button) {
        return confirm(form, R.id.numberInput, number, R.id.amountInput, amount, R.id.sendButton, button);
    }

    private void interTopUp(NewRequestInterFlActivity3 form, String number, String amount) {
        confirm(form, R.id.number, number, R.id.amount, amount, R.id.send, R.id.confirmButton);
    }

    /** Step 3 of the international top-up for India, as step 2 opens it. */
    private NewRequestInterFlActivity3 india() throws Exception {
        // Opens step 3 directly with the extras that step 2 would pass, service 8 and country 1,
        // so tests can skip the country and amount lists.
        return start(NewRequestInterFlActivity3.class, new Intent().putExtra("KEY_userKey", server.user().getString("userKey"))
                .putExtra("KEY_serviceId", "8").putExtra("KEY_countryId", "1").putExtra("KEY_countryName", "India"));
    }

    private JSONObject last(String key) throws Exception {
        JSONArray list = server.state.getJSONArray(key);
        return list.getJSONObject(list.length() - 1);
    }

    private File image(Activity a, String name) {
        // Tests wait on this file's length to know that an image download has been written.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + a.getPackageName() + "/images/" + name + ".png");
    }

    @Test
    public void topUpChargesKeepsNumberAndReopensForm() throws Exception {
        NewRequestFlActivity form = service("Top Up", NewRequestFlActivity.class);
        topUp(form, "01712345678", "100", R.id.confirmButton);
        // After a top-up, the form finishes and a fresh form for the same service opens.
        NewRequestFlActivity again = next(form, NewRequestFlActivity.class);
        JSONObject record = last("history");
        assertEquals("01712345678", record.getString("receiver"));
        assertEquals(3, record.getInt("service_id"));
        // Sending 100 takes 100 from the starting 5000. The new history record carries service 3
        // and the typed receiver.
        assertEquals(4900, server.user().getDouble("balance"), 0);
        assertEquals("Request " + record.getString("id") + ": 100 sent to 01712345678.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("3", again.serviceId);
        // The reopened form offers the number just used as its only saved number.
        assertArrayEquals(new String[]{"01712345678"}, again.savedNumbers);
    }

    @Test
    public void smsDoneSendsAndReloads() throws Exception {
        NewRequestSmsActivity form = service("SMS", NewRequestSmsActivity.class);
        type(form, R.id.numberInput, "01812345678");
        type(form, R.id.editText, "Hello, see you at 5");
        // The DONE action on the message box sends the SMS without a button press. One message
        // costs 1, leaving 4999.
        form.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        next(form, NewRequestSmsActivity.class);
        assertEquals("Hello, see you at 5", last("sms").getString("message"));
        assertEquals(4999, server.user().getDouble("balance"), 0);
        form.findViewById(R.id.homeButton).performClick();
        assertEquals(SecondActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardReplyIsShownAsPageAndPrinted() throws Exception {
        NewRequestCardActivity form = service("Card", NewRequestCardActivity.class);
        type(form, R.id.editText, "7");
        form.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // There is no card of amount 7, so the refusal must show only as a toast. Amount 50 then
        // buys a card and charges 50.
        waitFor(() -> "No card of amount 7.".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.editText, "50");
        form.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> form.webView != null);
        JSONObject card = last("cards");
        assertEquals(4950, server.user().getDouble("balance"), 0);
        // The card code in the server's record must appear in the HTML loaded into the web view.
        // Finishing the page load is expected to set the webView field to null.
        assertTrue(shadowOf(form.webView).getLastLoadDataWithBaseURL().data.contains(card.getString("code")));
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, null);
        assertNull(form.webView);
    }

    @Test
    public void internationalTopUpGoesFromCountryAndAmountToTheDashboard() throws Exception {
        NewRequestInterFlActivity1 countries = service("Global", NewRequestInterFlActivity1.class);
        // Waits for both countries and for India's image file, which the download writes on
        // another thread.
        waitFor(() -> countries.countries.size() == 2 && image(countries, "india").length() > 0);
        tap(countries, R.id.listView, 0);
        NewRequestInterFlActivity2 amounts = next(countries, NewRequestInterFlActivity2.class);
        waitFor(() -> amounts.amounts.size() == 3 && image(amounts, "airtel").length() > 0);
        assertEquals("India - Airtel", amounts.operatorName.getText().toString());
        assertFalse(image(countries, "srilanka").exists());
        tap(amounts, R.id.amountList, 1);
        NewRequestInterFlActivity3 form = next(amounts, NewRequestInterFlActivity3.class);
        // Tapping amount row 1 must fill step 3's amount field with 100.
        assertEquals("100", form.amountText.getText().toString());
        interTopUp(form, "919812345678", "100");
        next(form, SecondActivity.class);
        // The top-up of 100 costs 140, so the balance of 5000 becomes 4860, and it is recorded
        // with type International.
        assertEquals(5000 - 140, server.user().getDouble("balance"), 0.001);
        assertEquals("International", last("history").getString("type"));
        assertEquals("919812345678", last("history").getString("receiver"));
    }

    @Test
    public void packIsSentForTheNumberGiven() throws Exception {
        NewRequestForPackActivity1 operators = service("Package", NewRequestForPackActivity1.class);
        // Waits for both operators and for Robi's image before tapping the second operator row.
        waitFor(() -> operators.operatorList.size() == 2 && image(operators, "robi").length() > 0);
        tap(operators, R.id.operatorRecycler, 1);
        NewRequestForPackActivity2 packs = next(operators, NewRequestForPackActivity2.class);
        assertEquals("100 minutes, 7 days", packs.packs.get(0).getOffer());
        packs.numberText.setText("01811000000");
        tap(packs, R.id.packList, 0);
        next(packs, SecondActivity.class);
        // The first pack of the chosen operator costs 49, leaving 4951, and it is recorded with
        // type Pack.
        assertEquals(5000 - 49, server.user().getDouble("balance"), 0.001);
        assertEquals("Pack", last("history").getString("type"));
    }

    @Test
    public void recentNumbersAreKeptOnceAndCappedAtFifty() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Fills the recent numbers with 50 entries, 01711000000 to 01711000049.
        for (int i = 0; i < 50; i++) db.insertNumber(String.format("01711%06d", i));
        NewRequestFlActivity form = service("Top Up", NewRequestFlActivity.class);
        topUp(form, "01799999999", "50", R.id.confirmButton);
        String[] kept = next(form, NewRequestFlActivity.class).savedNumbers;
        assertEquals(50, kept.length);
        // Adding a 51st number drops the oldest, 01711000000. The list then starts at 01711000001
        // and ends with the new number.
        assertEquals("01711000001", kept[0]);
        assertEquals("01799999999", kept[49]);
        NewRequestInterFlActivity3 inter = india();
        interTopUp(inter, "01711000010", "50");
        next(inter, SecondActivity.class);
        kept = india().recentNumbers;
        assertEquals(50, kept.length);
        // 01711000010 is already stored, at index 9. Sending to it moves it to the end instead of
        // adding a copy: 01711000011 shifts to index 9, 01799999999 shifts to index 48, and the
        // count stays 50.
        assertEquals("01711000011", kept[9]);
        assertEquals("01799999999", kept[48]);
        assertEquals("01711000010", kept[49]);
    }

    @Test
    public void cancelRefusalOrNetworkFailureKeepsTheForm() throws Exception {
        NewRequestFlActivity form = service("Top Up", NewRequestFlActivity.class);
        int sent = server.state.getJSONArray("history").length();
        // Cancel must close the dialog without sending anything.
        assertFalse(topUp(form, "01712345678", "100", R.id.cancelButton).isShowing());
        // The five-digit number is refused by the server. Its reason must show as the toast, no
        // screen opens, the form stays, and neither the history nor the balance changes.
        topUp(form, "12345", "100", R.id.confirmButton);
        waitFor(() -> !form.progressDialog.isShowing());
        assertEquals("Unknown number: 12345", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
        assertEquals(sent, server.state.getJSONArray("history").length());
        assertEquals(5000, server.user().getDouble("balance"), 0);
        // Port 1 on the loopback address is used so the request cannot connect. The error toast
        // must then name NoConnectionError and the progress dialog must be closed.
        form.url = "http://127.0.0.1:1/";
        topUp(form, "01712345678", "100", R.id.confirmButton);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("NoConnectionError"));
        assertFalse(form.progressDialog.isShowing());
    }

    @Test
    public void internationalChecksAndRefusalKeepTheForm() throws Exception {
        login();
        NewRequestInterFlActivity3 a = india();
        // Empty number, empty amount and an amount of 0 are each expected to set an error on the
        // matching field.
        interTopUp(a, "", "100");
        assertEquals("Enter the number", a.numberText.getError().toString());
        interTopUp(a, "919812345678", "");
        assertEquals("Enter the amount", a.amountText.getError().toString());
        interTopUp(a, "919812345678", "0");
        assertEquals("The amount must be a number above 0", a.amountText.getError().toString());
        interTopUp(a, "919812345678", "70");
        // 70 passes the form checks but is not offered for India, so the refusal comes from the
        // server as a toast and nothing is charged.
        waitFor(() -> "Amount 70 is not offered for India.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(5000, server.user().getDouble("balance"), 0.001);
    }

    @Test
    public void timeOutAndBlockedIpReturnToLauncher() throws Exception {
        NewRequestFlActivity form = service("Top Up", NewRequestFlActivity.class);
        String key = server.user().getString("userKey");
        // With the stored key replaced, the app's key no longer matches. The app is expected to
        // open the launcher screen in a new, cleared task and show the Time Out toast.
        server.user().put("userKey", "expired");
        topUp(form, "01712345678", "100", R.id.confirmButton);
        Intent launcher = next(form, FakeActivity.class).getIntent();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, launcher.getFlags());
        assertEquals(" Time Out. ", ShadowToast.getTextOfLatestToast());
        server.user().put("userKey", key);
        // With the key restored, blocking the loopback address must show the IP-blocked toast and
        // also return to the launcher, still without charging anything.
        server.state.put("blocked_ips", new JSONArray().put("127.0.0.1"));
        topUp(form, "01712345678", "100", R.id.confirmButton);
        next(form, FakeActivity.class);
        assertEquals(" Ops! Your IP was blocked! ", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, server.user().getDouble("balance"), 0);
    }
}

package plus.sbs.SmartLoad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import plus.sbs.nettunnelflexiloadbd.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SendTest extends AppTest {

    /** Logs in and taps the dashboard tile of the named service. */
    private <T extends Activity> T service(String name, Class<T> screen) {
        SecondActivity home = login();
        Cursor c = new DatabaseHelper(home).getServices();
        while (c.moveToNext() && !c.getString(1).equals(name)) ;
        home.onItemClick(null, c.getPosition());
        return next(home, screen);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills the top-up form and presses the confirm dialog's button (cancel or confirm). */
    private Dialog topUp(NewRequestFlActivity form, String number, String amount, int button) {
        type(form, R.id.numberInput, number);
        type(form, R.id.amountInput, amount);
        form.findViewById(R.id.sendButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(button).performClick();
        return confirm;
    }

    private JSONObject last(String key) throws Exception {
        JSONArray list = server.state.getJSONArray(key);
        return list.getJSONObject(list.length() - 1);
    }

    @Test
    public void topUpChargesKeepsNumberAndReopensForm() throws Exception {
        NewRequestFlActivity form = service("Top Up", NewRequestFlActivity.class);
        topUp(form, "01712345678", "100", R.id.confirmButton);
        NewRequestFlActivity again = next(form, NewRequestFlActivity.class);
        JSONObject record = last("history");
        assertEquals("01712345678", record.getString("receiver"));
        assertEquals(3, record.getInt("service_id"));
        assertEquals(4900, server.user().getDouble("balance"), 0);
        assertEquals("Request " + record.getString("id") + ": 100 sent to 01712345678.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("3", again.serviceId);
        assertArrayEquals(new String[]{"01712345678"}, again.savedNumbers);
    }

    @Test
    public void smsDoneSendsAndReloads() throws Exception {
        NewRequestSmsActivity form = service("SMS", NewRequestSmsActivity.class);
        type(form, R.id.numberInput, "01812345678");
        type(form, R.id.editText, "Hello, see you at 5");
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
        waitFor(() -> "No card of amount 7.".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.editText, "50");
        form.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> form.webView != null);
        JSONObject card = last("cards");
        assertEquals(4950, server.user().getDouble("balance"), 0);
        assertTrue(shadowOf(form.webView).getLastLoadDataWithBaseURL().data.contains(card.getString("code")));
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, null);
        assertNull(form.webView);
    }

    @Test
    public void recentNumbersAreKeptOnceAndCappedAtFifty() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 50; i++) db.insertNumber(String.format("01711%06d", i));
        NewRequestFlActivity form = service("Top Up", NewRequestFlActivity.class);
        topUp(form, "01711000010", "50", R.id.confirmButton);
        NewRequestFlActivity again = next(form, NewRequestFlActivity.class);
        String[] kept = again.savedNumbers;
        assertEquals(50, kept.length);
        assertEquals("01711000000", kept[0]);
        assertEquals("01711000011", kept[10]);
        assertEquals("01711000010", kept[49]);
        topUp(again, "01799999999", "50", R.id.confirmButton);
        kept = next(again, NewRequestFlActivity.class).savedNumbers;
        assertEquals(50, kept.length);
        assertEquals("01711000001", kept[0]);
        assertEquals("01799999999", kept[49]);
    }

    @Test
    public void cancelRefusalOrNetworkFailureKeepsTheForm() throws Exception {
        NewRequestFlActivity form = service("Top Up", NewRequestFlActivity.class);
        int sent = server.state.getJSONArray("history").length();
        assertFalse(topUp(form, "01712345678", "100", R.id.cancelButton).isShowing());
        topUp(form, "12345", "100", R.id.confirmButton);
        waitFor(() -> !form.progressDialog.isShowing());
        assertEquals("Unknown number: 12345", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
        assertEquals(sent, server.state.getJSONArray("history").length());
        assertEquals(5000, server.user().getDouble("balance"), 0);
        form.url = "http://127.0.0.1:1/";
        topUp(form, "01712345678", "100", R.id.confirmButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
        assertFalse(form.progressDialog.isShowing());
    }

    @Test
    public void timeOutAndBlockedIpReturnToLauncher() throws Exception {
        NewRequestFlActivity form = service("Top Up", NewRequestFlActivity.class);
        server.user().put("userKey", "expired");
        topUp(form, "01712345678", "100", R.id.confirmButton);
        Intent launcher = next(form, FakeActivity.class).getIntent();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, launcher.getFlags());
        assertEquals(" Time Out. ", ShadowToast.getTextOfLatestToast());
        new NewRequestResponseListener(form).onResponse(new CipherHelper().encrypt("{\"success\":3}"));
        assertEquals(" Ops! Your IP was blocked! ", ShadowToast.getTextOfLatestToast());
        next(form, FakeActivity.class);
    }
}

/*
 * Robolectric tests of the account screens, run against the StubServer that AppTest starts for
 * each test. Each test logs in through AppTest.login, opens a screen from the dashboard menu or a
 * button, fills in views and clicks, then uses waitFor to idle the main looper until the
 * asynchronous reply shows. Results are read from views, toasts and dialogs, and from
 * server.state, the JSON that the server endpoints read and change. Some tests also edit
 * server.state to force failures.
 */
package plus.sbs.SmartLoad;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import plus.sbs.nettunnelflexiloadbd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Logs in anew on every call, so each use goes through the whole login flow; next fails unless
     * the menu item launched exactly this screen class.
     */
    private <T extends Activity> T open(int menuId, Class<T> screen) {
        SecondActivity home = login();
        shadowOf(home).clickMenuItem(menuId);
        return next(home, screen);
    }

    /**
     * The live user object of the server state: reads see changes made by endpoints such as
     * change_password, and edits made here change later replies.
     */
    private JSONObject user() {
        return server.state.optJSONObject("user");
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * After a password or PIN change the app goes back to FakeActivity, where the PIN, confirmed
     * with IME_ACTION_DONE, must lead to the dashboard.
     */
    private SecondActivity pinLogin(Activity from, String pin) {
        FakeActivity fake = next(from, FakeActivity.class);
        fake.pinInput.setText(pin);
        fake.pinInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return next(fake, SecondActivity.class);
    }

    /**
     * Returns right after the click without waiting, since a mismatch is reported at once while
     * other outcomes need a server reply.
     */
    private PasswordActivity password(String old, String pass, String confirm) {
        SecondActivity home = login();
        home.findViewById(R.id.passwordButton).performClick();
        PasswordActivity p = next(home, PasswordActivity.class);
        p.oldInput.setText(old);
        p.newInput.setText(pass);
        p.confirmInput.setText(confirm);
        p.findViewById(R.id.btn_change_password).performClick();
        return p;
    }

    @Test
    public void profileShowsTheUser() {
        ProfileActivity p = open(R.id.profile, ProfileActivity.class);
        waitFor(() -> text(p.findViewById(R.id.tv_profile)).contains("Name: Demo Reseller"));
        assertTrue(text(p.findViewById(R.id.tv_profile)).contains("Mobile: 01711000000"));
    }

    @Test
    public void accountInfoListsAccessLogNewestFirstWithDetails() {
        AccountInfoActivity a = open(R.id.account_info, AccountInfoActivity.class);
        // The two rows come from the access log, which account_info sends in reverse order; row 0
        // is bound by hand because the list is not laid out, and its click opens the details
        // dialog.
        waitFor(() -> a.listScroller.getItemCount() == 2);
        ListScroller.AccessLogHolder h = a.listScroller.createViewHolder(a.recyclerView, 0);
        a.listScroller.bindViewHolder(h, 0);
        h.itemView.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Row 0 is the last entry of access_logs; test-device is the ANDROID_ID that AppTest sets.
        assertEquals("127.0.0.1", text(d.findViewById(R.id.tv_ip_address)));
        assertEquals("Logged in from device test-device", text(d.findViewById(R.id.tv_activity)));
        d.findViewById(R.id.btn_logs_close).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void passwordChangeThenLoginWithIt() {
        PasswordActivity p = password("secret1", "newpass9", "newpass9");
        waitFor(() -> "Password changed. Please log in again.".equals(ShadowToast.getTextOfLatestToast()));
        // change_password stored the new password and removed userKey, which is why a new login is
        // needed; the PIN 1234 still works.
        assertEquals("newpass9", user().optString("password"));
        SecondActivity home = pinLogin(p, "1234");
        waitFor(() -> home.balance != null);
    }

    @Test
    public void passwordRules() {
        PasswordActivity p = password("secret1", "a1", "a2");
        // The mismatch is caught before any request is sent, so the toast is already there without
        // waitFor.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        p.confirmInput.setText("a1");
        p.oldInput.setText("wrong");
        p.findViewById(R.id.btn_change_password).performClick();
        // The server checks the old password before the new pair, so this refusal comes back even
        // though the new fields now match.
        waitFor(() -> "The old password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", user().optString("password"));
        // A refused change leaves the screen open.
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void newPinThenLoginWithIt() {
        PinActivity p = open(R.id.change_pin, PinActivity.class);
        p.findViewById(R.id.btn_new_pin).performClick();
        // new_pin draws a number from 1000 to 9999 that differs from the old one, so the change
        // has landed once the pin is no longer 1234.
        waitFor(() -> !user().optString("pin").equals("1234"));
        String pin = user().optString("pin");
        // String.valueOf turns a missing toast into "null", so contains does not throw while
        // waiting.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(pin));
        SecondActivity home = pinLogin(p, pin);
        waitFor(() -> home.balance != null);
    }

    @Test
    public void epinCheckShowsKnownUsedAndUnknown() {
        EPinActivity e = open(R.id.epin, EPinActivity.class);
        EditText code = e.findViewById(R.id.et_epin_code);
        code.requestFocus();
        // Focus swaps the field's background to the focused drawable.
        assertEquals(R.drawable.edit_text_focused, shadowOf(code.getBackground()).getCreatedFromResId());
        // A match needs both the e-PIN and the number: 5500112233 is valid only with 01711000001,
        // so the third check, with 01711000002, is reported as unknown.
        assertEquals("e-PIN is valid: TK. 100 for 01711000001", check(e, "5500112233", "01711000001"));
        assertEquals("e-PIN was already used at 2026-11-10 12:00:00", check(e, "5500445566", "01711000002"));
        assertEquals("Unknown e-PIN for this number.", check(e, "5500112233", "01711000002"));
        e.findViewById(R.id.btn_epin_check).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_cancel_epin).performClick();
        assertFalse(d.isShowing());
    }

    /**
     * Returns without waiting, so callers can check whether the dialog stays open.
     */
    private Dialog ask(EPinActivity e, String epin, String number) {
        e.findViewById(R.id.btn_epin_check).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_epin)).setText(epin);
        ((EditText) d.findViewById(R.id.et_number)).setText(number);
        d.findViewById(R.id.btn_check_epin).performClick();
        return d;
    }

    private String check(EPinActivity e, String epin, String number) {
        Dialog d = ask(e, epin, number);
        // The dialog closing is taken as the sign that the reply has been written to resultView.
        waitFor(() -> !d.isShowing());
        return text(e.resultView);
    }

    @Test
    public void chatLoadsThreadAndSendsMessage() {
        ChatActivity c = open(R.id.complaint, ChatActivity.class);
        // chatAdapter stays null until the thread arrives, and the thread starts with two
        // messages.
        waitFor(() -> c.chatAdapter != null && c.chatAdapter.getCount() == 2);
        assertEquals("Top-up not received", c.getTitle().toString());
        ((EditText) c.findViewById(R.id.et_chat_message)).setText("Any news?");
        c.findViewById(R.id.btn_chat_send).performClick();
        // Sending restarts ChatActivity; the new instance loads the thread with the message that
        // complain_send appended last, at index 2.
        ChatActivity reloaded = next(c, ChatActivity.class);
        waitFor(() -> reloaded.chatAdapter != null && reloaded.chatAdapter.getCount() == 3);
        assertEquals("Any news?", reloaded.chatAdapter.getItem(2).text);
    }

    @Test
    public void timedOutSessionReturnsToLogin() {
        SecondActivity home = login();
        // Removing userKey, as change_password and new_pin also do, makes the next request come
        // back as a time-out, which sends the app to FakeActivity.
        user().remove("userKey");
        shadowOf(home).clickMenuItem(R.id.profile);
        ProfileActivity p = next(home, ProfileActivity.class);
        next(p, FakeActivity.class);
        assertEquals(" Time Out. ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockedIpReturnsToLogin() throws Exception {
        EPinActivity e = open(R.id.epin, EPinActivity.class);
        // The IP is blocked only after the screen has opened, so login and navigation still
        // succeed and only the e-PIN request is refused.
        server.state.put("blocked_ips", new JSONArray().put("127.0.0.1"));
        Dialog d = ask(e, "5500112233", "01711000001");
        next(e, FakeActivity.class);
        assertEquals(" Ops! Your IP was blocked! ", ShadowToast.getTextOfLatestToast());
        // When the IP is blocked, the dialog stays open and resultView is left empty.
        assertTrue(d.isShowing());
        assertEquals("", text(e.resultView));
    }
}

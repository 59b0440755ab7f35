/*
 * Covers sign-in and the dashboard: the full login, a wrong password, the quick PIN login of a
 * stored user, a blocked device, a logo that fails to load, logout, the service tiles, expiry
 * routes and warnings, the notice and lock reminder dialogs, a timed-out session, a blocked IP,
 * and the cipher the app shares with StubServer. Tests read and set the "MyPref" preferences that
 * AppTest points at the server, and they change server.state or server.user() between screens so
 * the next request sees the change. message and find read parts of shown dialogs.
 */
package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import plus.sbs.nettunnelflexiloadbd.R;
import plus.sbs.stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * The same preferences file in which AppTest stores KEY_url before each test.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    @Test
    public void fullLoginStoresSessionAndShowsDashboard() {
        // Besides the profile fields, the test checks for five service tiles and for the user name
        // stored under KEY_userName, which the quick PIN login reads later.
        SecondActivity second = login();
        assertEquals("TK. 5000", second.balanceView.getText().toString());
        assertEquals("Demo Reseller", second.fullNameView.getText().toString());
        assertEquals("demo@example.com", second.emailView.getText().toString());
        assertEquals(server.user().optString("userKey"), second.userKey);
        assertEquals(5, ((RecyclerView) second.findViewById(R.id.serviceGrid)).getAdapter().getItemCount());
        assertEquals("demo", prefs().getString("KEY_userName", null));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyPinSendsNothing() {
        MainActivity main = next(start(FakeActivity.class, new Intent()), MainActivity.class);
        ((EditText) main.findViewById(R.id.inputField)).setText("demo");
        ((EditText) main.findViewById(R.id.passwordField)).setText("wrong");
        main.findViewById(R.id.loginButton).performClick();
        // An empty PIN only sets an error on the field; no progress dialog shows, so no request is
        // sent.
        main.pinInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(main.pinInput.getError());
        assertFalse(main.progressDialog.isShowing());
        main.pinInput.setText("1234");
        main.pinInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "Wrong user name, password or PIN.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void quickPinLoginWithStoredUser() {
        // The earlier login leaves the user name stored, so the new FakeActivity shows it and
        // loads the logo image.
        login();
        FakeActivity fake = start(FakeActivity.class, new Intent());
        assertEquals("demo", ((TextView) fake.findViewById(R.id.userName)).getText().toString());
        waitFor(() -> fake.imageView.getDrawable() != null);
        fake.pinInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(fake.pinInput.getError());
        fake.pinInput.setText("1234");
        fake.pinInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        next(fake, SecondActivity.class);
    }

    @Test
    public void refusedDeviceAndMissingLogo() throws Exception {
        login();
        // "test-device" is the ANDROID_ID that AppTest sets, so this device is refused.
        server.state.put("blocked_devices", new JSONArray().put("test-device"));
        // Pointing KEY_url at a path that serves nothing makes the logo load fail, and the image
        // view ends up with a plain colour background.
        prefs().edit().putString("KEY_url", "http://127.0.0.1:" + server.port() + "/none/").commit();
        FakeActivity fake = start(FakeActivity.class, new Intent());
        waitFor(() -> fake.imageView.getBackground() instanceof ColorDrawable);
        prefs().edit().putString("KEY_url", "http://127.0.0.1:" + server.port() + "/").commit();
        FakeActivity refused = start(FakeActivity.class, new Intent());
        waitFor(() -> refused.alertDialog != null);
        assertTrue(message(refused.alertDialog).contains("blocked"));
        // The positive button of the refusal dialog finishes the activity.
        press(refused.alertDialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(refused.isFinishing());
    }

    @Test
    public void logoutKeepsOnlyTheServerAddress() {
        login();
        String url = prefs().getString("KEY_url", null);
        FakeActivity fake = start(FakeActivity.class, new Intent());
        fake.findViewById(R.id.logoutButton).performClick();
        press(((AlertDialog) ShadowDialog.getLatestDialog()), AlertDialog.BUTTON_POSITIVE);
        // Logout leaves KEY_url as the only preference and empties the services table, then
        // FakeActivity starts itself again.
        assertEquals(1, prefs().getAll().size());
        assertEquals(url, prefs().getString("KEY_url", null));
        assertEquals(0, new DatabaseHelper(fake).getServices().getCount());
        next(fake, FakeActivity.class);
    }

    @Test
    public void serviceTilesAndPasswordButtonOpenTheirScreens() {
        SecondActivity second = login();
        RecyclerView grid = (RecyclerView) second.findViewById(R.id.serviceGrid);
        // The tiles in order 0 to 4 open these screens, and each intent carries the session key as
        // KEY_userKey.
        Class<?>[] screens = {NewRequestSmsActivity.class, NewRequestCardActivity.class, NewRequestFlActivity.class,
                NewRequestInterFlActivity1.class, NewRequestForPackActivity1.class};
        for (int i = 0; i < screens.length; i++) {
            tapRow(grid, i);
            Intent intent = shadowOf(second).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(second.userKey, intent.getStringExtra("KEY_userKey"));
        }
        second.findViewById(R.id.passwordButton).performClick();
        assertEquals(PasswordActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiryRoutesAndWarnings() throws Exception {
        SecondActivity second = login();
        Intent intent = new Intent().putExtra("KEY_userKey", second.userKey);
        // Each pair is {passDate, pinDate}; with these values 1 takes the expired route and 30
        // does not, giving a password-and-PIN, a password-only and a PIN-only case.
        int[][] dates = {{1, 1}, {1, 30}, {30, 1}};
        Class<?>[] screens = {PasswordActivity.class, PasswordActivity.class, PinActivity.class};
        String[] toasts = {" Password & PIN Expired. ", " Password Expired. ", " PIN Expired. "};
        for (int i = 0; i < dates.length; i++) {
            server.user().put("passDate", dates[i][0]).put("pinDate", dates[i][1]);
            SecondActivity expired = start(SecondActivity.class, intent);
            waitFor(() -> expired.balance != null);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(screens[i].getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        }
        // dialog_pass 1 allows the warning to show; 2 on both dates and an empty notice give the
        // "password expires" warning, which sets dialog_pass back to 0 and hides the notice menu
        // item.
        prefs().edit().putInt("dialog_pass", 1).putInt("dialog_notice", 0).commit();
        server.user().put("passDate", 2).put("pinDate", 2).put("notice", "");
        SecondActivity warned = start(SecondActivity.class, intent);
        waitFor(() -> warned.balance != null);
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("password expires"));
        assertEquals(0, prefs().getInt("dialog_pass", 1));
        assertFalse(warned.noticeItem.isVisible());
    }

    @Test
    public void noticeAndLockReminderDialogs() {
        SecondActivity second = login();
        // The default server notice contains "maintenance"; once it is shown, dialog_notice is set
        // to 0.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(message(notice).contains("maintenance"));
        assertEquals(0, prefs().getInt("dialog_notice", 1));
        CheckBox box = find(second.lockReminderDialog.getWindow().getDecorView());
        // Checking the box and pressing OK stores KEY_lock_reminder as 1, so the next dashboard
        // creates no reminder dialog.
        box.setChecked(true);
        press(second.lockReminderDialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, prefs().getInt("KEY_lock_reminder", 0));
        assertNull(start(SecondActivity.class, new Intent().putExtra("KEY_userKey", second.userKey)).lockReminderDialog);
    }

    private String message(Dialog dialog) {
        // Reads the message text of an AlertDialog through the platform message id.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first search of the view tree that returns the first CheckBox or null; views that are
     * not groups have no children to search.
     */
    private CheckBox find(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBox box = find(((ViewGroup) view).getChildAt(i));
            if (box != null) {
                return box;
            }
        }
        return null;    }

    @Test
    public void sessionTimeOutAndBlockedIp() throws Exception {
        SecondActivity second = login();
        // Replacing the server's session key makes the app's stored key time out, which sends the
        // dashboard back to FakeActivity.
        server.user().put("userKey", "another-session");
        SecondActivity timedOut = start(SecondActivity.class, new Intent().putExtra("KEY_userKey", second.userKey));
        waitFor(() -> " Time Out. ".equals(ShadowToast.getTextOfLatestToast()));
        next(timedOut, FakeActivity.class);
        server.state.put("blocked_ips", new JSONArray().put("127.0.0.1"));
        FakeActivity fake = start(FakeActivity.class, new Intent());
        fake.pinInput.setText("1234");
        fake.pinInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> " Ops! Your IP was blocked! ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cipherMatchesTheServerSide() throws Exception {
        CipherHelper cipher = new CipherHelper();
        // Text the app encrypts decrypts on the server side, and the reverse; the app's decrypt
        // returns bytes, read here as UTF-8.
        assertEquals("{KEY_A=1, KEY_B=x}", StubServer.decrypt(cipher.encrypt("{KEY_A=1, KEY_B=x}")));
        assertEquals("{\"success\":1}", new String(cipher.decrypt(StubServer.encrypt("{\"success\":1}")), "UTF-8"));
        // encode gives Base64, so "ab" becomes "YWI=".
        assertEquals("YWI=", CipherHelper.encode("ab"));
    }

    @Test
    public void testActivityShowsItsText() {
        // TestActivity shows whatever its "TestText" extra holds.
        TestActivity test = start(TestActivity.class, new Intent().putExtra("TestText", "hello"));
        assertEquals("hello", ((TextView) test.findViewById(R.id.test)).getText().toString());
    }
}

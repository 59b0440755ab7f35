package plus.sbs.SmartLoad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import plus.sbs.stub.StubServer;
import plus.sbs.nettunnelflexiloadbd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server per test, the app pointed at it, and the steps
 * a user takes from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("KEY_url", "http://127.0.0.1:" + server.port() + "/").commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the activity that {@code from} launched last, which must be {@code screen}. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return start(screen, started[0]);
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    protected void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at {@code position} of a laid-out list, as a finger would. */
    protected void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The full login of a new user, from the launcher to the dashboard with its profile loaded. */
    protected SecondActivity login() {
        FakeActivity fake = start(FakeActivity.class, new Intent());
        MainActivity main = next(fake, MainActivity.class);
        ((EditText) main.findViewById(R.id.inputField)).setText("demo");
        ((EditText) main.findViewById(R.id.passwordField)).setText("secret1");
        main.findViewById(R.id.loginButton).performClick();
        main.pinInput.setText("1234");
        main.pinInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SecondActivity second = next(main, SecondActivity.class);
        waitFor(() -> second.balance != null);
        return second;
    }
}

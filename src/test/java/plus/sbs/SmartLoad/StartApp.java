/*
 * Runs the app from FakeActivity against the test server and prints the visible texts of the
 * screen it ends on, as an indented view tree.
 */
package plus.sbs.SmartLoad;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start command: launches FakeActivity against the stand-in server and prints what
 * the screen it leads to shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        FakeActivity fake = start(FakeActivity.class, new Intent());
        // If FakeActivity finishes at once, it is expected to have started MainActivity, which
        // then becomes the screen printed.
        Activity screen = fake.isFinishing() ? next(fake, MainActivity.class) : fake;
        System.out.println("== " + screen.getClass().getSimpleName() + " (server at 127.0.0.1:" + server.port() + ")");
        print(screen.getWindow().getDecorView(), "");
    }

    private void print(View view, String indent) {
        // Returning here skips an invisible view together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text view prints its hint in brackets instead of its text.
            System.out.println(indent + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

package plus.sbs.SmartLoad;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class InterTest extends AppTest {

    /** Taps the row of the list showing text, as a finger would. */
    private static void tap(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                float x = row.getX() + 2, y = row.getY() + 2;
                long t = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private <T extends Activity> T service(String name, Class<T> screen) {
        SecondActivity home = login();
        tap(home, R.id.serviceGrid, name);
        return next(home, screen);
    }

    private File image(Activity a, String name) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + a.getPackageName() + "/images/" + name + ".png");
    }

    private JSONObject lastRecord() throws Exception {
        JSONArray history = server.state.getJSONArray("history");
        return history.getJSONObject(history.length() - 1);
    }

    private NewRequestInterFlActivity3 third(String amount) throws Exception {
        Intent intent = new Intent().putExtra("KEY_userKey", server.user().getString("userKey")).putExtra("KEY_serviceId", "8")
                .putExtra("KEY_countryId", "1").putExtra("KEY_countryName", "India").putExtra("KEY_amount", amount);
        return start(NewRequestInterFlActivity3.class, intent);
    }

    private static void confirm(NewRequestInterFlActivity3 a, String number) {
        a.numberText.setText(number);
        a.findViewById(R.id.send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmSend).performClick();
    }

    @Test
    public void internationalTopUpGoesFromCountryAndAmountToTheDashboard() throws Exception {
        NewRequestInterFlActivity1 countries = service("Global", NewRequestInterFlActivity1.class);
        waitFor(() -> countries.countries.size() == 3 && image(countries, "india").length() > 0 && image(countries, "nepal").length() > 0);
        tap(countries, R.id.listView, "India");
        NewRequestInterFlActivity2 amounts = next(countries, NewRequestInterFlActivity2.class);
        waitFor(() -> amounts.amounts.size() == 3 && image(amounts, "airtel").length() > 0);
        assertEquals("India - Airtel", amounts.operatorName.getText().toString());
        assertFalse(image(countries, "srilanka").exists());
        tap(amounts, R.id.amountList, "100");
        NewRequestInterFlActivity3 form = next(amounts, NewRequestInterFlActivity3.class);
        assertEquals("100", form.amountText.getText().toString());
        double balance = server.user().getDouble("balance");
        confirm(form, "919812345678");
        next(form, SecondActivity.class);
        assertEquals(balance - 140, server.user().getDouble("balance"), 0.001);
        assertEquals("International", lastRecord().getString("type"));
        assertEquals("919812345678", lastRecord().getString("receiver"));
    }

    @Test
    public void packIsSentForTheNumberGiven() throws Exception {
        NewRequestForPackActivity1 operators = service("Package", NewRequestForPackActivity1.class);
        waitFor(() -> operators.operatorList.size() == 3 && image(operators, "robi").length() > 0);
        tap(operators, R.id.operatorRecycler, "Robi");
        NewRequestForPackActivity2 packs = next(operators, NewRequestForPackActivity2.class);
        assertEquals("100 minutes, 7 days", packs.packs.get(0).getOffer());
        packs.numberText.setText("01811000000");
        double balance = server.user().getDouble("balance");
        tap(packs, R.id.packList, "49");
        next(packs, SecondActivity.class);
        assertEquals(balance - 49, server.user().getDouble("balance"), 0.001);
        assertEquals("Pack", lastRecord().getString("type"));
    }

    @Test
    public void checksRefuseAMissingNumberOrAmountBeforeSending() throws Exception {
        login();
        NewRequestInterFlActivity3 a = third("100");
        confirm(a, "");
        assertEquals("Enter the number", a.numberText.getError().toString());
        a.amountText.setText("");
        confirm(a, "919812345678");
        assertEquals("Enter the amount", a.amountText.getError().toString());
        a.amountText.setText("0");
        confirm(a, "919812345678");
        assertEquals("The amount must be a number above 0", a.amountText.getError().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void amountNotOfferedIsRefusedAndTheFormStays() throws Exception {
        login();
        double balance = server.user().getDouble("balance");
        NewRequestInterFlActivity3 a = third("70");
        confirm(a, "919812345678");
        waitFor(() -> "Amount 70 is not offered for India.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(balance, server.user().getDouble("balance"), 0.001);
    }

    @Test
    public void expiredSessionLocksTheApp() throws Exception {
        SecondActivity home = login();
        server.user().put("userKey", "expired");
        tap(home, R.id.serviceGrid, "Global");
        next(next(home, NewRequestInterFlActivity1.class), FakeActivity.class);
    }

    @Test
    public void recentNumbersKeepFiftyAndEachNumberOnce() throws Exception {
        login();
        NewRequestInterFlActivity3 a = third("50");
        for (int i = 10; i < 60; i++) a.numberDb.insertNumber("9198000000" + i);
        for (String number : new String[]{"919800000099", "919800000020"}) {
            a = third("50");
            confirm(a, number);
            next(a, SecondActivity.class);
            ArrayList<String> kept = new ArrayList<>();
            Cursor c = a.numberDb.getNumbers();
            while (c.moveToNext()) kept.add(c.getString(0));
            c.close();
            assertEquals(50, kept.size());
            assertEquals("919800000011", kept.get(0));
            assertEquals(number, kept.get(49));
            assertEquals(kept.indexOf(number), kept.lastIndexOf(number));
        }
    }
}

package plus.sbs.SmartLoad;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {

    @Test
    public void fullLoginReachesDashboard() {
        SecondActivity second = login();
        assertEquals("TK. 5000", second.balanceView.getText().toString());
    }

    @Test
    public void testActivityShowsItsText() {
        TestActivity test = start(TestActivity.class, new Intent().putExtra("TestText", "hello"));
        assertEquals("hello", ((android.widget.TextView) test.findViewById(plus.sbs.nettunnelflexiloadbd.R.id.test)).getText().toString());
    }
}

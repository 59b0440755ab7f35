/*
 * Screen that shows the string extra "TestText" from its starting intent in a single TextView.
 */
package plus.sbs.SmartLoad;

import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;
import android.widget.TextView;

import plus.sbs.nettunnelflexiloadbd.R;

public class TestActivity extends AppCompatActivity {

    private TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        messageView = findViewById(R.id.test);

        // The intent must carry extras, since getExtras() returns null when it has none.
        String message = getIntent().getExtras().getString("TestText");

        messageView.setText(message);
    }
}

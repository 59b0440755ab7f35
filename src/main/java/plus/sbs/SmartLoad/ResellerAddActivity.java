/*
 * Saves a reseller. A non-null KEY_resellerId puts the screen in edit mode, with the user name,
 * full name and mobile filled from the extras. Save posts reseller_save with the user key and the
 * form. On ServerReply's callback it shows the reply's message, goes back to ResellersActivity and
 * finishes.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Adds a reseller, or edits the one given by KEY_resellerId (fields filled from the extras). */
public class ResellerAddActivity extends ServerActivity implements View.OnClickListener {
    String userKey, resellerId;
    EditText userNameInput, passwordInput, fullNameInput, mobileInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_reseller_add, "Loading.....");
        // Back presses and outside touches cannot dismiss the progress dialog.
        progressDialog.setCancelable(false);
        Intent intent = getIntent();
        userKey = intent.getStringExtra("KEY_userKey");
        resellerId = intent.getStringExtra("KEY_resellerId");
        userNameInput = findViewById(R.id.userNameInput);
        passwordInput = findViewById(R.id.passwordInput);
        fullNameInput = findViewById(R.id.fullNameInput);
        mobileInput = findViewById(R.id.mobileInput);
        if (resellerId != null) {
            setTitle("Edit Reseller");
            userNameInput.setText(intent.getStringExtra("KEY_userName"));
            fullNameInput.setText(intent.getStringExtra("KEY_fullName"));
            // The password field is never filled, so an edit sends whatever is typed there, which
            // may be empty.
            mobileInput.setText(intent.getStringExtra("KEY_mobile"));
        }
        findViewById(R.id.saveButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        // KEY_resellerId goes into the map only in edit mode; otherwise the map holds just the
        // four form fields.
        if (resellerId != null) map.put("KEY_resellerId", resellerId);
        map.put("KEY_userName", userNameInput.getText().toString().trim());
        // Unlike the other fields, the password is not trimmed, so any spaces in it are kept.
        map.put("KEY_password", passwordInput.getText().toString());
        map.put("KEY_fullName", fullNameInput.getText().toString().trim());
        map.put("KEY_mobile", mobileInput.getText().toString().trim());
        post("reseller_save", userKey, map, new ServerReply(this, progressDialog, json -> {
            Toast.makeText(this, json.getString("message"), Toast.LENGTH_SHORT).show();
            // With CLEAR_TOP, an existing ResellersActivity in the stack has the activities above
            // it closed instead of a second copy being placed on top.
            startActivity(new Intent(this, ResellersActivity.class).putExtra("KEY_userKey", userKey).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }));
    }
}

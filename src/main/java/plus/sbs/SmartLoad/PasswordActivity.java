/*
 * Changes the user's password. change checks the inputs locally and posts change_password with the
 * user key and the old and new passwords. In ServerReply's callback it stores the new password in
 * the MyPref preferences and restarts at FakeActivity in a fresh task.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Changes the password (old, new, confirm); on success the user logs in again. */
public class PasswordActivity extends ServerActivity {
    String userKey;
    EditText oldInput, newInput, confirmInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_password, "Loading...");
        userKey = getIntent().getStringExtra("KEY_userKey");
        oldInput = findViewById(R.id.et_old_password);
        newInput = findViewById(R.id.et_new_password);
        confirmInput = findViewById(R.id.et_confirm_password);
        findViewById(R.id.btn_change_password).setOnClickListener(v -> change());
    }

    void change() {
        String oldPass = oldInput.getText().toString(), newPass = newInput.getText().toString();
        if (oldPass.isEmpty() || newPass.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Fill in all fields", Toast.LENGTH_SHORT).show();
            return;
        }
        // A blank confirm field also fails this check, since the new password is already known to
        // be non-empty.
        if (!newPass.equals(confirmInput.getText().toString())) {
            Toast.makeText(getApplicationContext(), "Passwords do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("KEY_OLDPASS", oldPass);
        map.put("KEY_NEWPASS", newPass);
        // The confirm value sent is the new password itself, which the check above has made equal
        // to the typed confirmation.
        map.put("KEY_CONFIRMPASS", newPass);
        post("change_password", userKey, map, new ServerReply(this, progressDialog, o -> {
            // The toast shows the reply's "error" field as its message.
            Toast.makeText(getApplicationContext(), o.getString("error"), Toast.LENGTH_SHORT).show();
            // commit writes synchronously, so the saved password is stored before the task is
            // cleared. NEW_TASK together with CLEAR_TASK drops every activity in the old back
            // stack.
            getSharedPreferences("MyPref", MODE_PRIVATE).edit().putString("KEY_password", newPass).commit();
            startActivity(new Intent(this, FakeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }));
    }
}

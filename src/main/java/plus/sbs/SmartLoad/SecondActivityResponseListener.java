/*
 * Handles SecondActivity's account reply. After the progress dialog closes, the body is decrypted
 * with CipherHelper and parsed as JSON. Success code 1 copies the balance, profile, notice,
 * pinDate and passDate into the activity, fills the header views and saves the profile to the
 * MyPref preferences. It then checks expiry: a value of 1 or less opens PasswordActivity or
 * PinActivity, while a value of 2 shows a warning dialog gated by a stored counter. The notice
 * dialog follows under its own counter. Code 0 shows the server's error, and other codes send the
 * user to FakeActivity in a new task.
 */
package plus.sbs.SmartLoad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class SecondActivityResponseListener implements Response.Listener<String> {
    final SecondActivity activity;

    SecondActivityResponseListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            CipherHelper jsonCipher = new CipherHelper();
            byte[] output = jsonCipher.decrypt(response);
            String decodesResult = new String(output);
            JSONObject jsonObj = new JSONObject(decodesResult);

            int success = jsonObj.getInt("success");

            if (success == 1) {
                // getString and getInt throw if a key is missing, which jumps to the catch block;
                // fields already set stay in place.
                activity.balance = jsonObj.getString("balance");
                activity.fullName = jsonObj.getString("fullname");
                activity.email = jsonObj.getString("email");
                activity.mobile = jsonObj.getString("mobile");
                activity.notice = jsonObj.getString("notice");
                activity.pinDate = jsonObj.getInt("pinDate");
                activity.passDate = jsonObj.getInt("passDate");

                // An empty notice hides the notice menu item; a non-empty notice leaves the item's
                // visibility as it was.
                if (activity.notice.isEmpty()) {
                    activity.noticeItem.setVisible(false);
                }

                activity.balanceView.setText("TK. " + activity.balance);
                activity.emailView.setText(activity.email);
                // An empty full name falls back to the activity's username on the display.
                if (!activity.fullName.isEmpty()) {
                    activity.fullNameView.setText(activity.fullName);
                } else {
                    activity.fullNameView.setText(activity.username);
                }

                SharedPreferences userDataPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor userDataPrefEditor = userDataPref.edit();
                userDataPrefEditor.putString("KEY_fullName", activity.fullName);
                userDataPrefEditor.putString("KEY_mobile", activity.mobile);
                userDataPrefEditor.putString("KEY_email", activity.email);
                userDataPrefEditor.putString("KEY_balance", activity.balance);
                userDataPrefEditor.putString("KEY_deviceId", activity.deviceId);
                // commit writes synchronously, before the expiry checks below may start another
                // activity.
                userDataPrefEditor.commit();

                // The expiry checks run in priority order: both values at 1 or less, then the
                // password alone, then the PIN alone. For example, pinDate 0 with passDate 5 opens
                // PinActivity and shows PIN Expired.
                if (activity.pinDate <= 1 && activity.passDate <= 1) {
                    Intent nextScreen = new Intent(activity, PasswordActivity.class);
                    nextScreen.putExtra("KEY_userKey", activity.userKey);
                    activity.startActivity(nextScreen);
                    Toast.makeText(activity.getApplicationContext(), " Password & PIN Expired. ", Toast.LENGTH_SHORT).show();
                } else if (activity.passDate <= 1) {
                    Intent nextScreen = new Intent(activity, PasswordActivity.class);
                    nextScreen.putExtra("KEY_userKey", activity.userKey);
                    activity.startActivity(nextScreen);
                    Toast.makeText(activity.getApplicationContext(), " Password Expired. ", Toast.LENGTH_SHORT).show();
                } else if (activity.pinDate <= 1) {
                    Intent nextScreen = new Intent(activity, PinActivity.class);
                    nextScreen.putExtra("KEY_userKey", activity.userKey);
                    activity.startActivity(nextScreen);
                    Toast.makeText(activity.getApplicationContext(), " PIN Expired. ", Toast.LENGTH_SHORT).show();
                } else {
                    // warn once about a password or PIN that is about to expire
                    if (activity.passDate <= 2 && activity.passDialogCount > 0) {
                        activity.showPasswordDialog();
                        SharedPreferences dialogCountPreference = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = dialogCountPreference.edit();
                        editor.putInt("dialog_pass", 0);
                        editor.commit();
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The PIN warning is checked only when the password warning did not fire,
                        // so at most one of the two appears per reply.
                        if (activity.pinDate <= 2 && activity.pinDialogCount > 0) {
                            activity.showPinDialog();
                            SharedPreferences dialogCountPreference = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = dialogCountPreference.edit();
                            editor.putInt("dialog_pin", 0);
                            editor.commit();
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // The notice dialog does not depend on the expiry branches, so it can show even
                // after PasswordActivity or PinActivity has started; dialog_notice is then set to
                // 0.
                if (activity.noticeDialogCount > 0) {
                    activity.showNoticeDialog();
                    SharedPreferences dialogCountPreference = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = dialogCountPreference.edit();
                    editor.putInt("dialog_notice", 0);
                    editor.commit();
                }
            } else if (success == 0) {
                // Code 0 keeps the user on SecondActivity and shows the server's error text.
                String message = jsonObj.getString("error");
                activity.progressDialog.dismiss();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else if (success == 2) {
                // Codes 2 and any unrecognised value show Time Out, and code 3 reports a blocked
                // IP; each then opens FakeActivity with the back stack cleared.
                Toast.makeText(activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                // new task, clearing the back stack
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            } else if (success == 3) {
                Toast.makeText(activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            } else {
                Toast.makeText(activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            }
        } catch (Exception e) {
            // Decrypt, JSON and missing-key errors show the exception's text as a toast; fields,
            // views and preferences updated before the failure keep their new values.
            activity.progressDialog.dismiss();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

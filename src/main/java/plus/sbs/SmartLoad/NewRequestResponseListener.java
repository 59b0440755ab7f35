/*
 * Handles the server's reply to a new flexi-load request. The reply is decrypted with
 * CipherHelper, parsed as JSON and dispatched on its success code. Code 0 shows the returned
 * message. Code 1 shows it, records the number in the local database and restarts
 * NewRequestFlActivity with the same user key and service. Any other code sends the user to
 * FakeActivity in a cleared task. The progress dialog is dismissed before parsing.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class NewRequestResponseListener implements Response.Listener<String> {
    final NewRequestFlActivity activity;

    NewRequestResponseListener(NewRequestFlActivity newRequestFlActivity) {
        this.activity = newRequestFlActivity;
    }

    @Override
    public void onResponse(String resp) {
        this.activity.progressDialog.dismiss();
        try {
            CipherHelper cipher = new CipherHelper();
            String responseMessage = new String(cipher.decrypt(resp));
            JSONObject jsonData = new JSONObject(responseMessage);
            int status = jsonData.getInt("success");
            String toastString;
            Intent timeOutintent;
            // Code 2 and unknown codes both show Time Out and code 3 shows the IP-blocked message;
            // all three then restart at FakeActivity with NEW_TASK and CLEAR_TASK.
            if (status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_LONG).show();
                        timeOutintent = new Intent(this.activity, FakeActivity.class);
                        timeOutintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        this.activity.startActivity(timeOutintent);
                    } else if (status != 3) {
                        Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_LONG).show();
                        timeOutintent = new Intent(this.activity, FakeActivity.class);
                        timeOutintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        this.activity.startActivity(timeOutintent);
                    } else {
                        Toast.makeText(this.activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_LONG).show();
                        timeOutintent = new Intent(this.activity, FakeActivity.class);
                        timeOutintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        this.activity.startActivity(timeOutintent);
                    }
                } else {
                    // On code 1 the error field is still required. If it is missing, the exception
                    // skips saving the number and restarting the screen.
                    toastString = jsonData.getString("error");
                    Toast.makeText(this.activity.getApplicationContext(), toastString, Toast.LENGTH_SHORT).show();
                    // remove an existing copy of the number before saving it again
                    if (this.activity.savedNumbers != null) {
                        for (String entity : this.activity.savedNumbers) {
                            if (entity.equals(this.activity.number)) {
                                this.activity.db.deleteNumber(entity);
                            }
                        }
                    }
                    // numberList gains every stored number. numbers and numberCount change only
                    // when the table has rows, so with an empty table numberCount keeps its
                    // previous value.
                    Cursor res = this.activity.db.getNumbers();
                    if (res.getCount() > 0) {
                        while (res.moveToNext()) {
                            this.activity.numberList.add(res.getString(0));
                        }
                        this.activity.numbers = this.activity.numberList.toArray(new String[this.activity.numberList.size()]);
                        this.activity.numberCount = this.activity.numbers.length;
                    }
                    res.close();
                    // keep the stored history bounded by dropping the oldest entry
                    if (this.activity.numberCount > 49) {
                        this.activity.db.deleteNumber(this.activity.numbers[0]);
                    }
                    this.activity.db.insertNumber(this.activity.number);
                    // The screen restarts itself with the same user key and service extras and
                    // finishes this instance, so only the fresh instance remains.
                    Intent intentLoadNewFile = new Intent(this.activity, NewRequestFlActivity.class);
                    intentLoadNewFile.putExtra("KEY_userKey", this.activity.userKey);
                    intentLoadNewFile.putExtra("KEY_serviceId", this.activity.serviceId);
                    intentLoadNewFile.putExtra("KEY_serviceName", this.activity.serviceName);
                    this.activity.startActivity(intentLoadNewFile);
                    this.activity.finish();
                }
            } else {
                toastString = jsonData.getString("error");
                Toast.makeText(this.activity.getApplicationContext(), toastString, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
            // Decrypt and JSON failures end here, and the toast shows the exception's text.
            Toast.makeText(this.activity.getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}

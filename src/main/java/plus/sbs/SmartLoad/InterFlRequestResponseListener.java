/*
 * Handles the server reply for NewRequestInterFlActivity3. The body goes through
 * CipherHelper.decrypt and is parsed as JSON, and the integer "success" picks the branch. On 1 the
 * stored recent numbers are updated and SecondActivity opens with the user key. On 0 only the
 * server message is shown. On 2, 3 or any other value a toast is shown and FakeActivity opens.
 * Both new screens use NEW_TASK with CLEAR_TASK, so the current task is cleared.
 */
package plus.sbs.SmartLoad;

import com.android.volley.Response;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import org.json.JSONObject;

class InterFlRequestResponseListener implements Response.Listener<String> {
    final NewRequestInterFlActivity3 activity;

    InterFlRequestResponseListener(NewRequestInterFlActivity3 newRequestInterFlActivity3) {
        this.activity = newRequestInterFlActivity3;
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog is dismissed before parsing, so it closes on every outcome,
        // including a parse failure.
        this.activity.progressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(new String(new CipherHelper().decrypt(response)));
            Intent intent;
            if (jSONObject.getInt("success") == 1) {
                Toast.makeText(this.activity.getApplicationContext(), jSONObject.getString("error"), Toast.LENGTH_SHORT).show();
                // Every stored copy of the current number is deleted, so the insertNumber below keeps
                // it exactly once.
                if (this.activity.recentNumbers != null) {
                    for (String recentNumber : this.activity.recentNumbers) {
                        if (recentNumber.equals(this.activity.number)) {
                            this.activity.numberDb.deleteNumber(recentNumber);
                        }
                    }
                }
                // The numbers are read after the deletions, so the current number is not among
                // them; rows are appended to numberList, and numberArray and numberCount change
                // only when the cursor has at least one row.
                Cursor cursor = this.activity.numberDb.getNumbers();
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        this.activity.numberList.add(cursor.getString(0));
                    }
                    this.activity.numberArray = this.activity.numberList.toArray(new String[this.activity.numberList.size()]);
                    this.activity.numberCount = this.activity.numberArray.length;
                }
                cursor.close();
                // Drop the oldest stored number once 50 are kept
                if (this.activity.numberCount > 49) {
                    // With 50 stored rows, numberCount is 50, so numberArray[0] is removed and the
                    // insert below brings the count back to 50.
                    this.activity.numberDb.deleteNumber(this.activity.numberArray[0]);
                }
                this.activity.numberDb.insertNumber(this.activity.number);
                intent = new Intent(this.activity, SecondActivity.class);
                intent.putExtra("KEY_userKey", this.activity.userKey);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (jSONObject.getInt("success") == 0) {
                Toast.makeText(this.activity.getApplicationContext(), jSONObject.getString("error"), Toast.LENGTH_SHORT).show();
                // Code 0 returns here, leaving the user on the current screen.
                return;
            } else if (jSONObject.getInt("success") == 2) {
                Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                intent = new Intent(this.activity, FakeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (jSONObject.getInt("success") == 3) {
                Toast.makeText(this.activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                intent = new Intent(this.activity, FakeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                intent = new Intent(this.activity, FakeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            this.activity.startActivity(intent);
        } catch (Exception e) {
            // Any exception from decrypting, parsing or the database lands here; the dialog is
            // dismissed again and the exception text is shown, with no navigation.
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

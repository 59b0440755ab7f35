/*
 * Handles the server's reply to a paged transaction-history request for HistoryFlexiActivity. The
 * reply is decrypted with CipherHelper, parsed as JSON and dispatched on its success code. Code 0
 * trims the list's last row. Code 1 with data 1 rebuilds the activity's per-field arrays and
 * appends one HistoryRecord per entry. Codes 2, 3 and any other value send the user to
 * FakeActivity in a fresh task. Page, isRefresh, historyList and adapter are state shared with the
 * activity.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class HistoryResponseListener implements Response.Listener<String> {
    final HistoryFlexiActivity activity;

    HistoryResponseListener(HistoryFlexiActivity historyFlexiActivity) {
        this.activity = historyFlexiActivity;
    }

    @Override
    public void onResponse(String resp) {
        // Only page 1 shows the blocking progress dialog, so later pages do not dismiss it.
        if (this.activity.page < 2) {
            this.activity.progressDialog.dismiss();
        }
        try {
            CipherHelper cipher = new CipherHelper();
            String responseMessage = new String(cipher.decrypt(resp));
            JSONObject jsonData = new JSONObject(responseMessage);
            // The success field is required; if it is missing or not an integer, a JSONException
            // goes to the catch below.
            switch (jsonData.getInt("success")) {
                case 0:
                    // With success 0, the last row is removed and the adapter is told about the
                    // removed position, which equals the new size. For example, 11 rows become 10
                    // and position 10 is reported.
                    if (this.activity.historyList.size() > 0) {
                        this.activity.historyList.remove(this.activity.historyList.size() - 1);
                    }
                    this.activity.adapter.notifyItemRemoved(this.activity.historyList.size());
                    return;
                case 1:
                    JSONArray array;
                    // The data field works as a flag. 0 means nothing more to show and 1 means a
                    // history array follows; any other value returns with the list untouched.
                    switch (jsonData.getInt("data")) {
                        case 0:
                            if (this.activity.historyList.size() > 0) {
                                this.activity.historyList.remove(this.activity.historyList.size() - 1);
                            }
                            this.activity.adapter.notifyItemRemoved(this.activity.historyList.size());
                            return;
                        case 1:
                            array = jsonData.getJSONArray("history");
                            // Each parallel array is sized to this page only, so it holds the
                            // latest page's fields rather than the whole list; index i in every
                            // array describes the same record.
                            this.activity.senders = new String[array.length()];
                            this.activity.ids = new String[array.length()];
                            this.activity.receivers = new String[array.length()];
                            this.activity.amounts = new String[array.length()];
                            this.activity.types = new String[array.length()];
                            this.activity.costs = new String[array.length()];
                            this.activity.balances = new String[array.length()];
                            this.activity.transactionIds = new String[array.length()];
                            this.activity.lastUpdates = new String[array.length()];
                            this.activity.times = new String[array.length()];
                            this.activity.serviceIds = new int[array.length()];
                            this.activity.statuses = new int[array.length()];
                            this.activity.ips = new String[array.length()];
                            this.activity.requestTimes = new String[array.length()];
                            // drop the loading placeholder added for the next page
                            if (this.activity.page > 1) {
                                this.activity.historyList.remove(this.activity.historyList.size() - 1);
                                this.activity.adapter.notifyItemRemoved(this.activity.historyList.size());
                            }
                            // On refresh, the old rows are discarded before this page is appended,
                            // so the list then holds only this page.
                            if (this.activity.isRefresh) {
                                this.activity.historyList.clear();
                            }
                            // A missing key or wrong type in any entry throws. Rows added so far
                            // stay in the list, and the exception is shown as a toast.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                this.activity.senders[i] = json.getString("sender");
                                this.activity.ids[i] = json.getString("id");
                                this.activity.receivers[i] = json.getString("receiver");
                                this.activity.amounts[i] = json.getString("amount");
                                this.activity.types[i] = json.getString("type");
                                this.activity.costs[i] = json.getString("cost");
                                this.activity.balances[i] = json.getString("bal");
                                this.activity.transactionIds[i] = json.getString("transactionid");
                                this.activity.lastUpdates[i] = json.getString("last_update");
                                this.activity.times[i] = json.getString("time");
                                this.activity.serviceIds[i] = json.getInt("service_id");
                                this.activity.statuses[i] = json.getInt("status");
                                this.activity.ips[i] = json.getString("ip");
                                this.activity.requestTimes[i] = json.getString("req_time");
                                // If several rows match, the name from the last row is used; if
                                // none does, the service id itself.
                                this.activity.serviceName = String.valueOf(this.activity.serviceIds[i]);
                                // Looks the service id up in the local database; each entry's
                                // cursor is closed before the next entry opens its own.
                                Cursor res = this.activity.db.getServiceById(String.valueOf(this.activity.serviceIds[i]));
                                if (res.getCount() > 0) {
                                    while (res.moveToNext()) {
                                        this.activity.serviceName = res.getString(0);
                                    }
                                }
                                res.close();
                                this.activity.historyList.add(new HistoryRecord(this.activity.senders[i], this.activity.receivers[i], this.activity.amounts[i], this.activity.costs[i], this.activity.balances[i], this.activity.transactionIds[i], this.activity.times[i], this.activity.serviceName, this.activity.types[i], this.activity.lastUpdates[i], this.activity.ips[i], this.activity.serviceIds[i], this.activity.statuses[i], this.activity.requestTimes[i]));
                                // After the first page, each added row is also reported as an
                                // insert; the notifyDataSetChanged call below runs on every page
                                // regardless.
                                if (this.activity.page > 1) {
                                    this.activity.adapter.notifyItemInserted(this.activity.historyList.size());
                                }
                            }
                            // resetLoading is called only on this path, after a page of data has
                            // actually been added.
                            this.activity.adapter.notifyDataSetChanged();
                            this.activity.adapter.resetLoading();
                            return;
                        default:
                            return;
                    }
                // Code 2 and any unknown code behave the same way: a short toast, then
                // FakeActivity with NEW_TASK and CLEAR_TASK, which drops this screen and the rest
                // of its task. Code 3 differs only in its message.
                case 2:
                    Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                    Intent timeOutintent = new Intent(this.activity, FakeActivity.class);
                    timeOutintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.activity.startActivity(timeOutintent);
                    return;
                case 3:
                    Toast.makeText(this.activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                    Intent ipBlockedIntent = new Intent(this.activity, FakeActivity.class);
                    ipBlockedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.activity.startActivity(ipBlockedIntent);
                    return;
                default:
                    Toast.makeText(this.activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this.activity, FakeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.activity.startActivity(intent);
                    return;
            }
        } catch (Exception e) {
            if (this.activity.page < 2) {
                this.activity.progressDialog.dismiss();
            }
            // Decrypt, parse and database failures all end here, and the toast shows the
            // exception's toString.
            Toast.makeText(this.activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

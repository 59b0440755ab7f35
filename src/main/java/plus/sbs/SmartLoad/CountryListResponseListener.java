/*
 * Handles the server's reply to the country list request for NewRequestInterFlActivity1. The body
 * is decrypted with CipherHelper and parsed as JSON, and its integer success field picks the
 * outcome. Code 1 fills the activity's id and name arrays and its country list, then binds a new
 * CountryAdapter to the list view. Code 0 reports that there are no countries, and other codes
 * send the user to FakeActivity in a new task. Every path, including a decrypt or parse failure,
 * dismisses the activity's progress dialog.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class CountryListResponseListener implements Response.Listener<String> {
    final NewRequestInterFlActivity1 activity;

    CountryListResponseListener(NewRequestInterFlActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            CipherHelper jsonCipher = new CipherHelper();
            byte[] output = jsonCipher.decrypt(response);
            // The decrypted bytes become text in the platform's default charset, and a decrypt
            // failure goes to the catch block below.
            String decodesResult = new String(output);
            JSONObject jsonObj = new JSONObject(decodesResult);

            // getInt throws if success is missing or not numeric, which also ends in the catch
            // block.
            int success = jsonObj.getInt("success");

            if (success == 1) {
                JSONArray countryArray = jsonObj.getJSONArray("country");
                // Both arrays are sized to the reply and replace any earlier ones; a list of 3
                // countries gives length 3 and indexes 0 to 2.
                activity.countryIds = new String[countryArray.length()];
                activity.countryNames = new String[countryArray.length()];

                for (int i = 0; i < countryArray.length(); i++) {
                    JSONObject item = countryArray.getJSONObject(i);
                    activity.countryIds[i] = item.getString("id");
                    activity.countryNames[i] = item.getString("name");
                    // The lookup key is the name lowercased with spaces removed, so "United
                    // States" becomes "unitedstates"; the call's result is not kept here.
                    activity.getCountryCode(activity.countryNames[i].toLowerCase().replaceAll(" ", ""));

                    activity.countries.add(new Country(activity.countryIds[i], activity.countryNames[i]));
                }


                // Each reply builds a fresh adapter over the whole countries list and attaches it
                // to the list view.
                activity.adapter = new CountryAdapter(activity, activity.countries);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                activity.progressDialog.dismiss();
            } else if (success == 0) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "No Country", Toast.LENGTH_SHORT).show();
            } else if (success == 2) {
                // Codes 2 and any unknown value both show "Time Out" and go to FakeActivity. Code
                // 3 differs only in its message. Each closes the progress dialog before leaving.
                activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                // new task, clearing the back stack
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            } else if (success == 3) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            } else {
                activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent nextScreen = new Intent(activity, FakeActivity.class);
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

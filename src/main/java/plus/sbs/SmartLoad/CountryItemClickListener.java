/*
 * Opens NewRequestInterFlActivity2 for the tapped country row, passing on the activity's user key,
 * service id and service name along with that row's country id and name.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.view.View;

class CountryItemClickListener implements RecyclerTouchListener.ItemClickListener {
    final NewRequestInterFlActivity1 activity;

    CountryItemClickListener(NewRequestInterFlActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the parallel id and name arrays, which CountryListResponseListener
        // fills from the server's country list.
        String countryId = activity.countryIds[position];
        String countryName = activity.countryNames[position];
        Intent nextScreen = new Intent(activity, NewRequestInterFlActivity2.class);
        nextScreen.putExtra("KEY_userKey", activity.userKey);
        nextScreen.putExtra("KEY_serviceId", activity.serviceId);
        nextScreen.putExtra("KEY_serviceName", activity.serviceName);
        nextScreen.putExtra("KEY_countryId", countryId);
        nextScreen.putExtra("KEY_countryName", countryName);
        activity.startActivity(nextScreen);
    }
}

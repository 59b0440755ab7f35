/*
 * Shows the country list of an international top-up. onCreate wires the RecyclerView and its row
 * taps, then posts inter_countries with the service id, and CountryListResponseListener and
 * ServerReply take the reply. getCountryCode asks fetch for one image file and reacts through the
 * two callbacks of the anonymous listener.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/** International top-up, step 1: the list of countries. */
public class NewRequestInterFlActivity1 extends SendActivity {
    String[] countryIds, countryNames;
    ArrayList<Country> countries = new ArrayList<>();
    CountryAdapter adapter;
    RecyclerView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        create(savedInstanceState, R.layout.activity_new_request_inter_fl_activity1, "Loading...");
        findViewById(R.id.home).setOnClickListener(new OpenSecondFromRequestListener(this));
        listView = findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addOnItemTouchListener(new RecyclerTouchListener(this, listView, new CountryItemClickListener(this)));
        post("inter_countries", new CountryListResponseListener(this), new ServerReply(this, progressDialog, null), "KEY_serviceId", serviceId);
    }

    /** Fetches the flag image "name.png" into the images folder when it is not there yet. */
    void getCountryCode(String name) {
        String fileName = name + ".png";
        fetch(fileName, new b.c.e.d_2() {
            @Override
            public void a() {
                // The adapter may still be null when this callback runs; the check then skips the
                // refresh instead of throwing.
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            @Override
            public void a(b.c.c.a_2 error) {
                // Removes the file with this call's name from imageDir, so no file is left under
                // that name.
                new File(imageDir, fileName).delete();
            }
        });
    }
}

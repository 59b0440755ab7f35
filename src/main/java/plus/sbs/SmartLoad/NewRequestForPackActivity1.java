/*
 * Pack step 1 loads the service's operators from "pack_operators" and lists them. A tap goes
 * through RecyclerTouchListener to OperatorClickListener. addOperatorName fetches an operator's
 * logo file, and DownloadCleanupCallback is given the image folder and file name.
 */
package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/** Packs, step 1: the list of operators. */
public class NewRequestForPackActivity1 extends SendActivity {
    String[] operators, operatorIds, operatorNames;
    ArrayList<OperatorItem> operatorList = new ArrayList<>();
    OperatorAdapter operatorAdapter;
    RecyclerView operatorRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        create(savedInstanceState, R.layout.activity_new_request_for_pack_activity1, "Loading...");
        operatorRecycler = findViewById(R.id.operatorRecycler);
        operatorRecycler.setLayoutManager(new LinearLayoutManager(this));
        operatorRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, operatorRecycler, new OperatorClickListener(this)));
        // The operator request is queued only when prepare returns true.
        if (prepare("KEY_serviceId", serviceId)) {
            add(new NewPackRequest(this, Request.Method.POST, url + "pack_operators", new OperatorResponseListener(this), new NewPackErrorListener(this)));
        }
    }

    /** Fetches the operator logo "name.png" into the images folder when it is not there yet. */
    void addOperatorName(String name) {
        // An operator named "abc", for example, maps to the file "abc.png".
        fetch(name + ".png", new DownloadCleanupCallback(this, imageDir, name + ".png"));
    }
}

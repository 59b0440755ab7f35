package plus.sbs.SmartLoad;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** One reseller's rates in DataAdapter rows; a row click edits its rate. */
public class ResellerRateEditActivity extends ServerActivity {
    String userKey, resellerId;
    RecyclerView rateRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_reseller_rate_edit, "Loading.....");
        progressDialog.setCancelable(false);
        userKey = getIntent().getStringExtra("KEY_userKey");
        resellerId = getIntent().getStringExtra("KEY_resellerId");
        setTitle("Rates: " + getIntent().getStringExtra("KEY_userName"));
        rateRecycler = findViewById(R.id.rateRecycler);
        rateRecycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.homeButton).setOnClickListener(new ResellerRateEditClickListener(this));
        Map<String, String> map = new HashMap<>();
        map.put("KEY_resellerId", resellerId);
        post("reseller_rates", userKey, map, new ServerReply(this, progressDialog,
                json -> rateRecycler.setAdapter(new DataAdapter(this, json.getJSONArray("rates")))));
    }
}

/*
 * Second step of an international top-up. It reads the country from the intent extras, posts
 * inter_amounts with the country id, and fills the amount list and the operator header from the
 * reply. Tapping a row opens step 3 with every extra of this intent plus the tapped amount, so
 * KEY_countryId and KEY_countryName travel on. showOperator builds the logo file name from the
 * operator name and shows that file when it is present.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/** International top-up, step 2: the chosen country's amounts and its operator's logo. */
public class NewRequestInterFlActivity2 extends SendActivity {
    String countryId, countryName;
    ArrayList<AmountItem> amounts = new ArrayList<>();
    RecyclerView amountList;
    TextView operatorName;
    ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        create(savedInstanceState, R.layout.activity_new_request_inter_fl_activity2, "Loading...");
        countryId = getIntent().getStringExtra("KEY_countryId");
        countryName = getIntent().getStringExtra("KEY_countryName");
        operatorName = findViewById(R.id.operatorName);
        logo = findViewById(R.id.logo);
        amountList = findViewById(R.id.amountList);
        amountList.setLayoutManager(new LinearLayoutManager(this));
        amountList.setAdapter(new AmountAdapter(this, amounts));
        amountList.addOnItemTouchListener(new RecyclerTouchListener(this, amountList, (view, position) ->
                startActivity(new Intent(this, NewRequestInterFlActivity3.class).putExtras(getIntent())
                        .putExtra("KEY_amount", amounts.get(position).getAmount()))));
        // The reply carries an "amount" array of strings and an "operator" string. Each string
        // becomes one AmountItem, in server order, before the adapter is told to redraw.
        post("inter_amounts", json -> {
            JSONArray list = json.getJSONArray("amount");
            for (int i = 0; i < list.length(); i++) amounts.add(new AmountItem(list.getString(i)));
            amountList.getAdapter().notifyDataSetChanged();
            showOperator(json.getString("operator"));
        }, "KEY_countryId", countryId);
    }

    /** Shows the operator's logo from the images folder, fetching it first when it is missing. */
    void showOperator(String name) {
        operatorName.setText(countryName + " - " + name);
        // The name is lowercased and its spaces are removed, so an operator "Big Net" maps to
        // "bignet.png".
        String fileName = name.toLowerCase().replaceAll(" ", "") + ".png";
        File file = new File(imageDir, fileName);
        if (file.exists()) logo.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        // fetch runs even when the file was already shown, so an existing logo is requested again.
        fetch(fileName, new DeleteFileCallback(this, imageDir, fileName));
    }
}

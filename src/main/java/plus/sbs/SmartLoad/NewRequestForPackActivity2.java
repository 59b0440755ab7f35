/*
 * Pack step 2 takes the operator id and name from the intent, reads that operator's packs through
 * DatabaseHelper.getPacks, and lists them. A tapped pack needs a number in the field, then posts
 * "pack_send" with service, operator, number and the pack's amount. On reply it shows the "error"
 * text and starts SecondActivity as a fresh task.
 */
package plus.sbs.SmartLoad;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/** Packs, step 2: the operator's packs from the local table; a tapped pack is sent for the number. */
public class NewRequestForPackActivity2 extends SendActivity {
    String operatorId;
    ArrayList<PackItem> packs = new ArrayList<>();
    EditText numberText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        create(savedInstanceState, R.layout.activity_new_request_for_pack_activity2, "Sending...");
        operatorId = getIntent().getStringExtra("KEY_operatorId");
        ((TextView) findViewById(R.id.operatorName)).setText(getIntent().getStringExtra("KEY_operatorName"));
        numberText = findViewById(R.id.number);
        Cursor cursor = new DatabaseHelper(this).getPacks(operatorId);
        while (cursor.moveToNext()) packs.add(new PackItem(cursor.getString(0), cursor.getString(1)));
        // The rows are copied into packs first, so closing the cursor leaves the list intact.
        cursor.close();
        RecyclerView packList = findViewById(R.id.packList);
        packList.setLayoutManager(new LinearLayoutManager(this));
        packList.setAdapter(new PackAdapter(this, packs));
        // The position indexes packs in the same order the adapter shows them.
        packList.addOnItemTouchListener(new RecyclerTouchListener(this, packList, (view, position) -> send(packs.get(position))));
    }

    private void send(PackItem pack) {
        String number = numberText.getText().toString().trim();
        // With no number, nothing is sent and only a field error is shown.
        if (number.isEmpty()) {
            numberText.setError("Enter the number");
            return;
        }
        post("pack_send", json -> {
            Toast.makeText(getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return into the pack
            // screens. The userKey is passed on again.
            startActivity(new Intent(this, SecondActivity.class).putExtra("KEY_userKey", userKey).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }, "KEY_serviceId", serviceId, "KEY_operatorId", operatorId, "KEY_number", number, "KEY_amount", pack.getAmount());
    }
}

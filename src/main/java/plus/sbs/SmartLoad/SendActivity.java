package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plus.sbs.nettunnelflexiloadbd.R;

/** Base of the sending screens: extras, image folder, sending of key/value pairs, number suggestions, confirm dialog. */
abstract class SendActivity extends ServerActivity {
    String userKey, serviceId, serviceName, imageDir;

    void create(Bundle savedInstanceState, int layout, String waitText) {
        super.onCreate(savedInstanceState);
        setUp(layout, waitText);
        userKey = getIntent().getStringExtra("KEY_userKey");
        serviceId = getIntent().getStringExtra("KEY_serviceId");
        serviceName = getIntent().getStringExtra("KEY_serviceName");
        imageDir = imageDir(this);
    }

    static String imageDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/images";
    }

    /** Encrypts the key/value pairs into requestData and shows the progress dialog; false when encrypting failed. */
    boolean prepare(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        requestData = ServerReply.encrypt(this, map);
        if (requestData == null) return false;
        progressDialog.show();
        return true;
    }

    void add(Request<?> request) {
        Volley.newRequestQueue(this).add(request);
    }

    void post(String endpoint, Response.Listener<String> listener, Response.ErrorListener errorListener, String... pairs) {
        if (prepare(pairs)) add(request(url + endpoint, userKey, listener, errorListener));
    }

    void post(String endpoint, ServerReply.Step step, String... pairs) {
        ServerReply reply = new ServerReply(this, progressDialog, step);
        post(endpoint, reply, reply, pairs);
    }

    /** The stored numbers, oldest first, offered as suggestions in field. */
    String[] suggestNumbers(DatabaseHelper db, AutoCompleteTextView field) {
        List<String> saved = new ArrayList<>();
        Cursor c = db.getNumbers();
        while (c.moveToNext()) saved.add(c.getString(0));
        c.close();
        String[] numbers = saved.toArray(new String[0]);
        field.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, numbers));
        return numbers;
    }

    /** Shows the confirm dialog with the text; the caller sets its buttons' listeners. */
    Dialog confirmDialog(String text) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_confirm_fl);
        ((TextView) dialog.findViewById(R.id.confirmText)).setText(text);
        dialog.show();
        return dialog;
    }

    /** Downloads the image fileName from the server into imageDir unless it is there. */
    void fetch(String fileName, b.c.e.d_2 listener) {
        if (!new File(imageDir, fileName).exists()) b.c.Download.start(url + "images/" + fileName, imageDir, fileName, listener);
    }
}

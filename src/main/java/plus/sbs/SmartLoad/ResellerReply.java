package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

/** Reply of the reseller screens: decrypts, hands success 1 to done(), shows 0's "error", locks out on 2, 3 and others. */
abstract class ResellerReply implements Response.Listener<String>, Response.ErrorListener {
    final Context context;
    final Dialog progress;

    ResellerReply(Context context, Dialog progress) {
        this.context = context;
        this.progress = progress;
    }

    /** The request's KEY_DATA for map; null (after a toast) when encrypting fails. */
    static String seal(Context context, Map<String, String> map) {
        try {
            return CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    abstract void done(JSONObject json) throws Exception;

    void refused(JSONObject json) throws Exception {
        Toast.makeText(context, json.getString("error"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        if (progress != null) progress.dismiss();
        try {
            JSONObject json = new JSONObject(new String(new CipherHelper().decrypt(response)));
            int success = json.getInt("success");
            if (success == 1) {
                done(json);
            } else if (success == 0) {
                refused(json);
            } else {
                Toast.makeText(context, success == 3 ? " Ops! Your IP was blocked! " : " Time Out. ", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, FakeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progress != null) progress.dismiss();
        Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
    }
}

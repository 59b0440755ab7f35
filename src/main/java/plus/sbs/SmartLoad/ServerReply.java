package plus.sbs.SmartLoad;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

/**
 * Reply and error listener of the newer requests: success 1 runs the step, 0 shows the server's
 * "error" (refused), 2, 3 and any other code go back to FakeActivity.
 */
class ServerReply implements Response.Listener<String>, Response.ErrorListener {

    interface Step {
        void run(JSONObject reply) throws Exception;
    }

    final Context context;
    final Dialog progressDialog;
    final Step step;

    ServerReply(Context context, Dialog progressDialog, Step step) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.step = step;
    }

    /** The request's KEY_DATA for the map; null (after a toast) when encrypting fails. */
    static String encrypt(Context context, Map<String, String> map) {
        try {
            return CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    void refused(JSONObject reply) throws Exception {
        toast(reply.getString("error"));
    }

    @Override
    public void onResponse(String response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        try {
            JSONObject reply = new JSONObject(new String(new CipherHelper().decrypt(response)));
            int success = reply.getInt("success");
            if (success == 1) {
                step.run(reply);
            } else if (success == 0) {
                refused(reply);
            } else {
                toast(success == 3 ? " Ops! Your IP was blocked! " : " Time Out. ");
                context.startActivity(new Intent(context, FakeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        } catch (Exception e) {
            toast(e.toString());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        toast(error.toString());
    }

    void toast(String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}

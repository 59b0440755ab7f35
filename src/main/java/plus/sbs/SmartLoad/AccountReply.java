package plus.sbs.SmartLoad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

/** Reply and error listener of the account screens: 1 runs the step, 0 shows "error", 2/3 go to FakeActivity. */
class AccountReply implements Response.Listener<String>, Response.ErrorListener {
    interface Step {
        void run(JSONObject reply) throws Exception;
    }

    final Activity activity;
    final ProgressDialog progressDialog;
    final Step step;

    AccountReply(Activity activity, ProgressDialog progressDialog, Step step) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.step = step;
    }

    static String encrypt(Activity activity, Map<String, String> map) {
        try {
            return CipherHelper.encode(new CipherHelper().encrypt(map.toString()));
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        try {
            JSONObject reply = new JSONObject(new String(new CipherHelper().decrypt(response)));
            int success = reply.getInt("success");
            if (success == 1) {
                step.run(reply);
            } else if (success == 0) {
                toast(reply.getString("error"));
            } else {
                toast(success == 3 ? " Ops! Your IP was blocked! " : " Time Out. ");
                activity.startActivity(new Intent(activity, FakeActivity.class).setFlags(268468224));
            }
        } catch (Exception e) {
            toast(e.toString());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        toast(error.toString());
    }

    void toast(String text) {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}

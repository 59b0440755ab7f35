/*
 * When a request made for FakeActivity fails, sets a fixed background color on the activity's
 * image view so the failure is visible, and prints the error to standard output.
 */
package plus.sbs.SmartLoad;

import android.graphics.Color;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FakeErrorListener implements Response.ErrorListener {
    final FakeActivity activity;

    FakeErrorListener(FakeActivity fakeActivity) {
        this.activity = fakeActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.imageView.setBackgroundColor(Color.parseColor("#ff0000"));
        System.out.println("VolleyError :" + error);
    }
}

/*
 * Receives a decoded bitmap from a Volley response and places it directly in FakeActivity's image
 * view.
 */
package plus.sbs.SmartLoad;

import android.graphics.Bitmap;

import com.android.volley.Response;

class FakeBitmapListener implements Response.Listener<Bitmap> {
    final FakeActivity activity;

    FakeBitmapListener(FakeActivity fakeActivity) {
        this.activity = fakeActivity;
    }

    @Override
    public void onResponse(Bitmap response) {
        this.activity.imageView.setImageBitmap(response);
    }
}

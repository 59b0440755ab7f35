/*
 * Watches touches before the RecyclerView handles them and uses a GestureDetector to spot a single
 * tap. It reports the row under the touch without consuming the event.
 */
package plus.sbs.SmartLoad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap on a RecyclerView row into an ItemClickListener call with the row's position.
 */
class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final GestureDetector gestureDetector;
    private final ItemClickListener clickListener;

    RecyclerTouchListener(Context context, RecyclerView recyclerView, ItemClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true on the up event of
                // a single tap, which is the signal onInterceptTouchEvent waits for.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            // child is null for touches between or outside rows. The position can be
            // RecyclerView.NO_POSITION while the row is being removed.
            clickListener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never claims the gesture, so scrolling and row touches keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

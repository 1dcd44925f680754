package ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base touch listener for the player surface. Subclasses override onTouch with their own swipe
 * handling and end with super.onTouch, which leaves the event unconsumed (false), so the view's
 * own touch handling, the controller toggle, still runs.
 */
public class TouchGestureListener implements View.OnTouchListener {
    public final Context context;

    public TouchGestureListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

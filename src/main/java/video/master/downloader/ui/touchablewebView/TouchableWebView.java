/*
 * WebView that records the coordinates of the most recent touch-down, so other code can read the
 * last press point through the getters. It never consumes the touch.
 */
package video.master.downloader.ui.touchablewebView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class TouchableWebView extends WebView implements View.OnTouchListener {

    public float clickX, clickY;

    public TouchableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public float getClickX() {
        return clickX;
    }

    public float getClickY() {
        return clickY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the initial press updates the stored point, so moves and the final lift do not
        // overwrite it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickX = event.getX();
            clickY = event.getY();
        }

        // Returning false passes the event on to WebView's own handling, so scrolling and taps
        // keep working.
        return false;
    }


}

/*
 * Vertical, non-reversed LinearLayoutManager for RecyclerView with predictive item animations
 * turned off.
 */
package video.master.downloader.utlis;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    public LinearLayoutManagerWrapper(Context context) {
        // false means items are not laid out in reverse.
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass used to animate items moving
        // in from off screen.
        return false;
    }


}

/*
 * Inflates activity_after_splash without a parent and wraps its LinearLayout root and start
 * button. inflate is the only way to create an instance.
 */
package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import video.master.downloader.R;

/** View binding of layout activity_after_splash. */
public final class ActivityAfterSplashBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button startButton;

    private ActivityAfterSplashBinding(LinearLayout rootView, Button startButton) {
        this.rootView = rootView;
        this.startButton = startButton;
    }

    public static ActivityAfterSplashBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_after_splash, null, false);
        // The root must be a LinearLayout or the cast throws. startButton is null when the id is
        // absent.
        return new ActivityAfterSplashBinding((LinearLayout) root, root.findViewById(R.id.startButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

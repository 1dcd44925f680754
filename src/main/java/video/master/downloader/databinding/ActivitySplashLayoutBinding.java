/*
 * Wraps the root of activity_splash_layout, which is inflated with no parent and cast to
 * LinearLayout. No child views are looked up, so getRoot is the only way into the tree.
 */
package video.master.downloader.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import video.master.downloader.R;

/** View binding of layout activity_splash_layout (root only). */
public final class ActivitySplashLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivitySplashLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivitySplashLayoutBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashLayoutBinding((LinearLayout) inflater.inflate(R.layout.activity_splash_layout, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

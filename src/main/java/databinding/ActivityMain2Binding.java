/*
 * Holds an activity_main2 root with its tab strip and non-swipeable pager. It has no inflate or
 * bind, so whoever builds it must pass views already taken from the tree.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import video.master.downloader.utlis.NonSwipeableViewPager;

/** View binding of layout activity_main2 (MainActivity2 looks its views up itself). */
public final class ActivityMain2Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout tabs;
    public final NonSwipeableViewPager viewPager;

    /**
     * The arguments are stored unchecked and may be null.
     */
    public ActivityMain2Binding(ConstraintLayout rootView, TabLayout tabs, NonSwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Wraps the activity_intro_slider tree, exposing its pager and two buttons as fields that are
 * looked up once at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import video.master.downloader.R;

/** View binding of layout activity_intro_slider (IntroSliderActivity). */
public final class ActivityIntroSliderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager viewPager;
    public final TextView nextButton;
    public final TextView secondaryButton;

    /**
     * findViewById is unchecked here: an id missing from the layout leaves its field null.
     */
    private ActivityIntroSliderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.nextButton = rootView.findViewById(R.id.nextButton);
        this.secondaryButton = rootView.findViewById(R.id.secondaryButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityIntroSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the layout's own root as the returned view, which
     * bind then casts. Attachment, when requested, happens afterwards and needs a non-null parent.
     */
    public static ActivityIntroSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_intro_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIntroSliderBinding bind(View root) {
        // Throws ClassCastException unless root is a LinearLayout.
        return new ActivityIntroSliderBinding((LinearLayout) root);
    }
}

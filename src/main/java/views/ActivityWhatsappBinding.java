/*
 * Inflates layout activity_whatsapp and looks up each named view of it once, so the screen reads
 * them as fields instead of calling findViewById again. inflate calls bind, bind casts the root
 * and the constructor does the lookups; getRoot answers the view to set as content.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import video.master.downloader.R;

/** View binding of layout activity_whatsapp. */
public final class ActivityWhatsappBinding implements ViewBinding {
    /**
     * The layout's root must be a LinearLayout; bind's cast throws ClassCastException for any
     * other root.
     */
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView folderButton;
    public final ImageView galleryButton;
    public final ImageView helpButton;
    public final TabLayout tabs;
    public final TextView titleTextView;
    public final ViewPager viewpager;

    private ActivityWhatsappBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById answers null when the layout has no view with that id, and the field then
        // stays null.
        this.backButton = rootView.findViewById(R.id.backButton);
        this.folderButton = rootView.findViewById(R.id.folderButton);
        this.galleryButton = rootView.findViewById(R.id.galleryButton);
        this.helpButton = rootView.findViewById(R.id.helpButton);
        this.tabs = rootView.findViewById(R.id.tabs);
        this.titleTextView = rootView.findViewById(R.id.titleTextView);
        this.viewpager = rootView.findViewById(R.id.viewpager);
    }

    public static ActivityWhatsappBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false: the root is not added to any view, so the caller adds
        // it, for example with setContentView(getRoot()).
        return bind(inflater.inflate(R.layout.activity_whatsapp, null, false));
    }

    public static ActivityWhatsappBinding bind(View view) {
        return new ActivityWhatsappBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

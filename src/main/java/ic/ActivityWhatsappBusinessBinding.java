/*
 * Binds activity_whatsapp_business, keeping its toolbar buttons, title, TabLayout and ViewPager as
 * fields over a LinearLayout root. inflate always creates the view without a parent and hands it
 * to bind, and bind also accepts views inflated elsewhere. The private constructor looks up each
 * child with findViewById, so a missing id leaves that field null.
 */
package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import video.master.downloader.R;

/**
 * View binding of layout activity_whatsapp_business. The activity gives selectFolderButton the
 * back action, backButton the how-to screen and refreshButton the saved-status gallery; the layout
 * shows each with the matching icon.
 */
public final class ActivityWhatsappBusinessBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView refreshButton;
    public final ImageView selectFolderButton;
    public final TabLayout tabLayout;
    public final TextView title;
    public final ViewPager viewpager;

    private ActivityWhatsappBusinessBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.refreshButton = rootView.findViewById(R.id.refreshButton);
        this.selectFolderButton = rootView.findViewById(R.id.selectFolderButton);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.title = rootView.findViewById(R.id.title);
        this.viewpager = rootView.findViewById(R.id.viewpager);
    }

    public static ActivityWhatsappBusinessBinding inflate(LayoutInflater inflater) {
        // With a null parent the view is not attached here, so the caller must attach the root
        // itself.
        return bind(inflater.inflate(R.layout.activity_whatsapp_business, null, false));
    }

    public static ActivityWhatsappBusinessBinding bind(View view) {
        // Any root other than a LinearLayout makes this cast throw ClassCastException.
        return new ActivityWhatsappBusinessBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

package tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import video.master.downloader.R;
import video.master.downloader.activity.MainActivity2;

/**
 * Posted to MainActivity2's tabs (type 2) once they are laid out: gives each page's tab an icon,
 * its title and a badge, and hands the views to the activity, whose observers fill the badges of
 * the progress page (progressTabBadge) and the finished page (finishedTabBadge).
 */
public final class MainTabViewsRunnable implements Runnable {
    public final int type;

    public final Object target;

    public MainTabViewsRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                MainActivity2 activity = (MainActivity2) this.target;
                TabLayout tabs = activity.binding.tabs;
                int[] icons = {R.drawable.ic_tab_browser, R.drawable.ic_tab_progress, R.drawable.ic_tab_finished};
                for (int i = 0; i < tabs.getTabCount() && i < icons.length; i++) {
                    TabLayout.Tab tab = tabs.getTabAt(i);
                    View view = LayoutInflater.from(activity).inflate(R.layout.custom_tab_main, tabs, false);
                    ImageView icon = view.findViewById(R.id.tabIcon);
                    TextView badge = view.findViewById(R.id.tabBadge);
                    icon.setImageResource(icons[i]);
                    ((TextView) view.findViewById(R.id.tabTitle)).setText(tab.getText());
                    tab.setCustomView(view);
                    if (i == 0) {
                        activity.browserTabView = view;
                        activity.browserTabIcon = icon;
                    } else if (i == 1) {
                        activity.progressTabView = view;
                        activity.progressTabIcon = icon;
                        activity.progressTabBadge = badge;
                    } else {
                        activity.finishedTabView = view;
                        activity.finishedTabIcon = icon;
                        activity.finishedTabBadge = badge;
                    }
                }
                return;
        }
    }
}

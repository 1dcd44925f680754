package video.master.downloader.dashboardui.tab;

import java.util.Objects;

import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * True for a TabFragment whose tab item has the given tab's date (a tab's key: the stored row and the
 * fragment's copy are different objects). A null item matches only a null tab.
 */
public final class TabItemMatcher extends Lambda implements Function1 {
    public final TabListDB tab;

    public TabItemMatcher(TabListDB tab) {
        super(1);
        this.tab = tab;
    }

    @Override
    public Object invoke(Object obj) {
        TabFragment tabFragment = (TabFragment) obj;
        return tabFragment.getTabItem() == null ? this.tab == null : this.tab != null && Objects.equals(tabFragment.getTabItem().getDate(), this.tab.getDate());
    }
}

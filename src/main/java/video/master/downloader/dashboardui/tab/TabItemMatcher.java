package video.master.downloader.dashboardui.tab;

import java.util.Objects;

import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * True for a TabFragment whose tab item equals the given tab. A null item matches only a null tab.
 */
public final class TabItemMatcher extends Lambda implements Function1 {
    public final TabListDB tab;

    public TabItemMatcher(TabListDB tabListDB) {
        super(1);
        this.tab = tabListDB;
    }

    @Override
    public Object invoke(Object obj) {
        TabFragment tabFragment = (TabFragment) obj;
        return Objects.equals(tabFragment.getTabItem(), this.tab);
    }
}

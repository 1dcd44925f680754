package video.master.downloader.dashboardui.tab;

import java.util.Objects;

import video.master.downloader.room.tablist.TabListDB;

import wa.l_2;

import xa.m_2;

/**
 * True for a TabFragment whose tab item equals the given tab. A null item matches only a null tab.
 */
public final class TabItemMatcher extends m_2 implements l_2 {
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

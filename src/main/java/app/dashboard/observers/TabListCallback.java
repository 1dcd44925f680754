package app.dashboard.observers;

import video.master.downloader.room.tablist.TabListDB;

/**
 * Listener for tab list events, most of them carrying the affected tab.
 */
public interface TabListCallback {
    void clearTabs();

    void onTabAdded(TabListDB tabListDB);

    void onTabsUpdated();

    void onTabChanged(int i, TabListDB tabListDB);

    void onTabRemoved(TabListDB tabListDB);

    void onTabSelected(TabListDB tabListDB);

}

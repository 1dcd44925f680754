package app.dashboard.observers;

import video.master.downloader.room.tablist.TabListDB;

/**
 * Listener for tab list events, most of them carrying the affected tab.
 */
public interface TabListCallback {
    /** Shows the tab list (a tab's tab counter). */
    void onShowTabList();

    void onCloseTab(TabListDB tabListDB);

    /** Closes every tab (the menu's close-all). */
    void onCloseAllTabs();

    void onTabChanged(int position, TabListDB tabListDB);

    /** Adds the tab and shows it. */
    void onAddTab(TabListDB tabListDB);

}

package app.dashboard.observers;

import video.master.downloader.room.tablist.TabListDB;

/**
 * Listener for tab list events, most of them carrying the affected tab.
 */
public interface TabListCallback {
    void onAllTabsCleared();

    void onCloseTab(TabListDB tabListDB);

    void onTabsReset();

    void onTabChanged(int i, TabListDB tabListDB);

    void onTabRemoved(TabListDB tabListDB);

    void onTabSelected(TabListDB tabListDB);

    /** Adds the tab and shows it (the tab list's new-tab button). */
    default void onAddTab(TabListDB tabListDB) {
        onTabSelected(tabListDB);
    }

    /** Closes every tab (the menu's close-all). */
    default void onConfirm() {
        onTabsReset();
    }

    /** Shows the tab list (a tab's tab counter). */
    default void onTabButtonClick() {
        onAllTabsCleared();
    }

}

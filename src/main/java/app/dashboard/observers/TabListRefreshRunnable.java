package app.dashboard.observers;

/**
 * Posted after a tab was deleted from the tab list: by then MainActivity2.tabList holds the stored
 * tabs without it, and the list is shown again.
 */
public final class TabListRefreshRunnable implements Runnable {
    public final TabListFragment host;

    public TabListRefreshRunnable(TabListFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.isAdded()) {
            host.refreshTabs();
        }
    }
}

/*
 * Gives app code one entry point to the tab-list table, through the DAO of the shared
 * DITabListDatabase. Each method checks its non-null parameters with Kotlin's Intrinsics and then
 * passes the call to the DAO. The constructor also takes the observable list of all tabs and a
 * one-off list read right then; that second list is never refreshed, so later writes do not show
 * in it. The two-step status methods set every row's status and then reopen one row.
 */
package video.master.downloader.room.tablist;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabListRepository {
    private LiveData<List<TabListDB>> allTabs;
    private List<TabListDB> allTabswithoutLiveData;
    private final DITabListDatabase database;
    private TabListDao tabDao;

    public TabListRepository(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        DITabListDatabase instance = DITabListDatabase.companion.getInstance(application);
        this.database = instance;
        this.tabDao = instance.tabListDao();
        // The LiveData runs its query only once it is observed, and again after each change to the
        // table.
        this.allTabs = this.tabDao.getAllTabs();
        // Runs the query now on the calling thread, which the database's main-thread setting
        // permits.
        this.allTabswithoutLiveData = this.tabDao.getAllTabsWithoutLiveData();
    }

    public final void delete(TabListDB tabListDB) {
        // The string only names the parameter in the failure message; a null row fails here before
        // it reaches the DAO.
        Intrinsics.checkNotNullParameter(tabListDB, "note");
        this.tabDao.delete(tabListDB);
    }

    public final void deleteAllTabs() {
        this.tabDao.deleteAllTabs();
    }

    public final List<TabListDB> getAllTabListWithoutLiveData() {
        // Returns the list read in the constructor, not the result of a fresh query.
        return this.allTabswithoutLiveData;
    }

    public final LiveData<List<TabListDB>> getAllTabs() {
        return this.allTabs;
    }

    public final String getTabTitleById(String status, int id) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Returns null when no row has both this status and this id.
        return this.tabDao.getTabTitleById(status, id);
    }

    public final int getCurrentTabId(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Returns 0 when no row has this status.
        return this.tabDao.getCurrentOpenTabsID(status);
    }

    public final void insert(TabListDB tabListDB) {
        Intrinsics.checkNotNullParameter(tabListDB, "history");
        this.tabDao.insert(tabListDB);
    }

    public final void update(TabListDB tabListDB) {
        Intrinsics.checkNotNullParameter(tabListDB, "note");
        this.tabDao.update(tabListDB);
    }

    public final void updateAllTabsStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Every row gets this status, including any row that is currently "open".
        this.tabDao.updateAllTabsStatus(status);
    }

    /**
     * Order matters: every row gets the new status first, then row id is set to "open". In the
     * reverse order the first call would overwrite row id. The two calls commit separately, so
     * observers can see the state between them.
     */
    public final void updateAllTabsStatusById(String status, int id) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.tabDao.updateAllTabsStatus(status);
        this.tabDao.updateLastIndexStatusOpen("open", id);
    }

    public final void updateTitleAndURL(String title, String url, int id) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.tabDao.updateTitleAndURL(title, url, id);
    }

    /**
     * The same two steps as updateAllTabsStatusById, except that row id also gets the new url.
     */
    public final void updateAllTabsStatus(String status, String url, int id) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(url, "url");
        this.tabDao.updateAllTabsStatus(status);
        this.tabDao.updateLastIndexStatusOpen("open", id, url);
    }
}

package video.master.downloader.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import video.master.downloader.room.tablist.TabListDB
import video.master.downloader.room.tablist.TabListRepository

/**
 * The stored tabs (table_tablist) for the tab screens. One tab is "open" (the one shown); the
 * others are "close". The writes are plain calls: callers run them off the main thread.
 */
class TabListViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = TabListRepository(application)

    /** Every stored tab, newest first. */
    val allTabs: LiveData<List<TabListDB>> = repository.getAllTabs()

    /** Marks every tab "close", before another one is opened. */
    fun resetOpenTabs() = repository.updateAllTabsStatus("close")

    /** Stores the tab as it is (when it is opened, the caller has marked it "open"). */
    fun update(tab: TabListDB) = repository.update(tab)

    /**
     * Stores the tab's title, url, status and icon. A tab made in memory and not read back from
     * the table has no id: its row is the open one, so title and url go there.
     */
    fun updateTab(tab: TabListDB) {
        if (tab.id != null) {
            repository.update(tab)
        } else {
            repository.updateTitleAndURL(tab.title, tab.url, repository.getCurrentTabId("open"))
        }
    }
}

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
    /** The repository, under every name the callers use. */
    @JvmField
    val repository = TabListRepository(application)
    @JvmField
    val tabRepository = repository
    @JvmField
    val tabDao = repository
    @JvmField
    val dao = repository

    /** Every stored tab, newest first. */
    val tabList: LiveData<List<TabListDB>> = repository.getAllTabs()

    fun getAllTabs(): LiveData<List<TabListDB>> = tabList

    fun getTabs(): LiveData<List<TabListDB>> = tabList

    /** Marks every tab "close", before another one is opened. */
    fun resetOpenTabs() = repository.updateAllTabsStatus("close")

    fun clearSelection() = repository.updateAllTabsStatus("close")

    /** Stores the tab as it is (the caller has marked it "open"). */
    fun selectTab(tab: TabListDB) = update(tab)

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

/*
 * Operations on the tab rows of table_tablist: insert, update and delete of whole rows, status
 * changes for all rows or one id, and title or url updates by id. Reads cover all rows, one id by
 * status, the highest id and a title.
 */
package video.master.downloader.room.tablist;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface TabListDao {
    void delete(TabListDB tabListDB);

    void deleteAllTabs();

    LiveData<List<TabListDB>> getAllTabs();

    List<TabListDB> getAllTabsWithoutLiveData();

    int getCurrentOpenTabsID(String status);

    int getLastIndex();

    String getTabTitleById(String status, int id);

    void insert(TabListDB tabListDB);

    void update(TabListDB tabListDB);

    void updateAllTabsStatus(String status);

    void updateLastIndexStatusOpen(String status, int id);

    void updateLastIndexStatusOpen(String status, int id, String url);

    void updateTitleAndURL(String title, String url, int id);
}

/*
 * Declares the history table operations: single-row insert, update and delete, a clear-all, and an
 * observable full list.
 */
package video.master.downloader.room.history;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface HistoryDao {
    void delete(HistoryDB historyDB);

    void deleteAllHistory();

    LiveData<List<HistoryDB>> getAllHistory();

    void insert(HistoryDB historyDB);

    void update(HistoryDB historyDB);
}

/*
 * Wraps the history DAO for callers. The constructor takes the shared database, gets its DAO and
 * fetches the observable list once, so every getAllHistory call hands out the same LiveData. The
 * write methods call the DAO directly on the caller's thread, so they must run off the main
 * thread.
 */
package video.master.downloader.room.history;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class HistoryRepository {
    private final DIBrowserHistoryDatabase database;
    private LiveData<List<HistoryDB>> allHistory;
    private HistoryDao historyDao;

    public HistoryRepository(Application application) {
        this.database = DIBrowserHistoryDatabase.Companion.getInstance(application);
        this.historyDao = this.database.historyDao();
        this.allHistory = this.historyDao.getAllHistory();
    }

    public final LiveData<List<HistoryDB>> getAllHistory() {
        return this.allHistory;
    }

    public final void insert(HistoryDB history) {
        this.historyDao.insert(history);
    }

    public final void update(HistoryDB history) {
        this.historyDao.update(history);
    }

    public final void delete(HistoryDB history) {
        this.historyDao.delete(history);
    }

    public final void deleteAllHistory() {
        this.historyDao.deleteAllHistory();
    }
}

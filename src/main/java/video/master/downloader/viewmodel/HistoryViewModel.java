package video.master.downloader.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import video.master.downloader.room.history.DIBrowserHistoryDatabase;
import video.master.downloader.room.history.HistoryDB;
import video.master.downloader.room.history.HistoryDao;
import video.master.downloader.room.history.HistoryRepository;

/**
 * Browsing history for the screens: the list, and writes through repository or historyDao (both
 * call Room on the caller's thread, so callers use the IO dispatcher).
 */
public final class HistoryViewModel extends AndroidViewModel {
    public final HistoryRepository repository;
    public final HistoryDao historyDao;

    public HistoryViewModel(Application application) {
        super(application);
        this.repository = new HistoryRepository(application);
        this.historyDao = DIBrowserHistoryDatabase.Companion.getInstance(application).historyDao();
    }

    public final LiveData<List<HistoryDB>> getAllHistory() {
        return this.repository.getAllHistory();
    }
}

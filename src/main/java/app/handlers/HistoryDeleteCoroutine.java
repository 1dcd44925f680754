package app.handlers;

import java.util.List;
import java.util.Objects;

import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.room.history.HistoryDB;
import video.master.downloader.viewmodel.HistoryViewModel;

/**
 * Deletes one history entry, chosen by its index into the activity's listHistory.
 */
public final class HistoryDeleteCoroutine extends qa.i_2 implements wa.p_2 {
    public final HistoryListActivity activity;
    public final int index;

    public HistoryDeleteCoroutine(HistoryListActivity historyListActivity, int index, oa.d_2<? super HistoryDeleteCoroutine> continuation) {
        super(2, (oa.d_2) continuation);
        this.activity = historyListActivity;
        this.index = index;
    }

    @Override
    public final oa.d_2<ka.l_2> create(Object obj, oa.d_2<?> completion) {
        // Each run gets a fresh instance carrying the same activity and index.
        return (oa.d_2<ka.l_2>) (oa.d_2) new HistoryDeleteCoroutine(this.activity, this.index, (oa.d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryDeleteCoroutine) (Object) create((hb.g0_2) obj, (oa.d_2) obj2)).invokeSuspend(ka.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hb.n1_2.g(obj);
        HistoryViewModel historyViewModel = this.activity.vm;
        if (historyViewModel != null) {
            // The index must still be valid when this runs, not just when it was created, or get
            // throws IndexOutOfBoundsException. listHistory also holds the ad placeholders, so the
            // index counts them.
            List<HistoryDB> list = this.activity.listHistory;
            if (list != null) {
                HistoryDB history = list.get(this.index);
                Objects.requireNonNull(historyViewModel);
                xa.l_2.f(history, "history");
                // The delete goes straight to the DAO, and nothing here refreshes the list.
                historyViewModel.historyDao.delete(history);
                return ka.l_2.a;
            }
            xa.l_2.o("listHistory");
            throw null;
        }
        xa.l_2.o("vm");
        throw null;
    }
}

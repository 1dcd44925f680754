/*
 * Coroutine body that deletes one history entry. It reads the entry at index from the activity's
 * listHistory and passes it to the view model's historyDao.delete. create copies the activity and
 * index into a fresh instance for each run, and invoke builds that instance and runs invokeSuspend
 * with Unit. The activity's vm and listHistory must be set before it runs, or it throws
 * UninitializedPropertyAccessException.
 */
package app.handlers;

import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.room.history.HistoryDB;
import video.master.downloader.viewmodel.HistoryViewModel;

public final class HistoryDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryListActivity activity;
    /**
     * Position in listHistory; an index outside the list makes list.get throw
     * IndexOutOfBoundsException and nothing is deleted.
     */
    public final int index;

    public HistoryDeleteCoroutine(HistoryListActivity historyListActivity, int index, Continuation<? super HistoryDeleteCoroutine> continuation) {
        // Arity 2 matches the two-argument invoke, which takes the coroutine scope and the
        // completion.
        super(2, (Continuation) continuation);
        this.activity = historyListActivity;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HistoryDeleteCoroutine(this.activity, this.index, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HistoryDeleteCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value handed in is a failed Result, before any deletion.
        ResultKt.throwOnFailure(obj);
        HistoryViewModel historyViewModel = this.activity.vm;
        if (historyViewModel != null) {
            List<HistoryDB> list = this.activity.listHistory;
            if (list != null) {
                HistoryDB history = list.get(this.index);
                Objects.requireNonNull(historyViewModel);
                Intrinsics.checkNotNullParameter(history, "history");
                // Called directly without a continuation, so the body has no suspension point and
                // returns Unit as soon as delete returns.
                historyViewModel.historyDao.delete(history);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("listHistory");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vm");
        throw null;
    }
}

/*
 * Deletes one bookmark as a coroutine body, taking it by index from a BookMarkListActivity's
 * loaded list and passing it to the view model's dao. Both create and invoke build a fresh
 * instance that carries the same activity and index. invoke then runs invokeSuspend straight away.
 * invokeSuspend has no suspension points, so the deletion runs to completion on whichever thread
 * starts the coroutine.
 */
package app.handlers;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import video.master.downloader.activity.BookMarkListActivity;
import video.master.downloader.room.bookmarks.BookMarksDB;
import video.master.downloader.viewmodel.BookMarkViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "video.master.downloader.activity.BookMarkListActivity$Itemclick$1", f = "BookMarkListActivity.kt", l = {}, m = "invokeSuspend")
public final class BookmarkDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookMarkListActivity activity;
    public final int index;

    public BookmarkDeleteCoroutine(BookMarkListActivity activity, int index, Continuation<? super BookmarkDeleteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, carrying over only the activity and index.
        return (Continuation<Unit>) (Continuation) new BookmarkDeleteCoroutine(this.activity, this.index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to CoroutineScope but is not otherwise used; the body runs
        // synchronously and Unit is returned.
        BookmarkDeleteCoroutine coroutine = (BookmarkDeleteCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result rather than a value.
        ResultKt.throwOnFailure(obj);
        BookMarkViewModel bookMarkViewModel = activity.viewModel;
        // An unset view model or list throws the uninitialized-property exception, named "vm" or
        // "listBookmark".
        if (bookMarkViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        List<BookMarksDB> list = activity.bookmarkList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listBookmark");
            throw null;
        }
        // The index is read against the list as it stands when the body runs; an out-of-range
        // index throws IndexOutOfBoundsException.
        BookMarksDB bookmark = list.get(this.index);
        bookMarkViewModel.dao.delete(bookmark);
        return Unit.INSTANCE;
    }
}

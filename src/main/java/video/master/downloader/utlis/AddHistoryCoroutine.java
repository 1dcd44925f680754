/*
 * Coroutine body that adds one download-history record. The constructor and create capture the
 * view model, file name, URL and bytes. invoke builds a fresh instance and runs invokeSuspend,
 * which stamps the current time and inserts a HistoryDB row through the view model's repository.
 * The body has no suspension point, so it finishes in a single invokeSuspend call.
 */
package video.master.downloader.utlis;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import video.master.downloader.room.history.HistoryDB;
import video.master.downloader.viewmodel.HistoryViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "video.master.downloader.utlis.UtilFunction$Companion$addHistory$1", f = "UtilFunction.kt", l = {}, m = "invokeSuspend")
public final class AddHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] fileBytes;
    public final String fileName;
    public final String fileUrl;
    public final HistoryViewModel viewModel;

    public AddHistoryCoroutine(HistoryViewModel viewModel, String fileName, String fileUrl, byte[] fileBytes, Continuation<? super AddHistoryCoroutine> continuation) {
        // Arity 2 matches the Function2 shape: a scope plus a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.fileBytes = fileBytes;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets its own instance that carries the same captured values but a new
        // continuation.
        return (Continuation<Unit>) (Continuation) new AddHistoryCoroutine(this.viewModel, this.fileName, this.fileUrl, this.fileBytes, (Continuation) continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((AddHistoryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure result, this rethrows it before any record
        // is built.
        ResultKt.throwOnFailure(result);
        HistoryViewModel viewModel = this.viewModel;
        String fileName = this.fileName;
        String fileUrl = this.fileUrl;
        // The timestamp uses local time in the default time zone, with zero-padded fields joined
        // by underscores from year down to seconds. Locale.US keeps the digits in ASCII.
        String format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(now)");
        byte[] fileBytes = this.fileBytes;
        viewModel.repository.insert(new HistoryDB(fileName, fileUrl, format, fileBytes, null));
        return Unit.INSTANCE;
    }
}

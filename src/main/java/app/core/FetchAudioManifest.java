/*
 * Coroutine body that fetches the text at url with a blocking OkHttp call on whichever thread runs
 * the coroutine. create builds a fresh instance carrying the same url, and invoke runs create and
 * then invokeSuspend in one step. The body never suspends, so a single invokeSuspend call returns
 * the final value.
 */
package app.core;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/* compiled from: VideoDownloaderTask.kt */
@DebugMetadata(c = "video.master.downloader.utlis.VideoDownloaderTask$getAudioManifest$2", f = "VideoDownloaderTask.kt", l = {}, m = "invokeSuspend")
public final class FetchAudioManifest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public FetchAudioManifest(String url, Continuation<? super FetchAudioManifest> continuation) {
        super(2, (Continuation) continuation);
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new FetchAudioManifest(this.url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchAudioManifest) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // If the coroutine was resumed with a failure, that failure is thrown here before any
            // request is made.
            ResultKt.throwOnFailure(result);
            // execute blocks until the response arrives, and each call builds a new client.
            ResponseBody body = new OkHttpClient.Builder().build().newCall(new Request.Builder().url(this.url).build())
                    .execute().body();
            // A response without a body yields null, not an empty string.
            return body != null ? body.string() : null;
        } catch (Throwable th) {
            // An IOException or any other error reaches the caller unchanged through rethrow,
            // without being declared.
            throw rethrow(th);
        }
    }

    /** Throws the given throwable without having to declare it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Coroutine body that downloads the text at url with a blocking OkHttp call and returns it. create
 * copies the url into a new instance and invoke runs it at once. Unlike the audio fetch, it
 * swallows I/O errors. A new client is built for each call, and its dispatcher threads are shut
 * down afterwards.
 */
package app.core;

import kotlin.ResultKt;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/* compiled from: VideoDownloaderTask.kt */
@DebugMetadata(c = "video.master.downloader.utlis.VideoDownloaderTask$getVideoManifest$2", f = "VideoDownloaderTask.kt", l = {}, m = "invokeSuspend")
public final class FetchVideoManifest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public FetchVideoManifest(String url, Continuation<? super FetchVideoManifest> continuation) {
        super(2, (Continuation) continuation);
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new FetchVideoManifest(this.url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchVideoManifest) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The empty-string default is what the caller gets when execute throws IOException.
        String body = "";
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(this.url).build();
        try {
            ResponseBody responseBody = client.newCall(request).execute().body();
            // A response without a body gives null, so callers see three outcomes: the text, ""
            // after an I/O error, or null.
            body = responseBody != null ? responseBody.string() : null;
        } catch (IOException unused) {
        } finally {
            // Runs on both success and failure so the per-call client does not keep its executor
            // threads alive.
            client.dispatcher().executorService().shutdown();
        }
        return body;
    }
}

package app.core;

import hb.n1_2;

import ka.l_2;
import oa.d_2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import qa.e_2;
import qa.i_2;
import wa.p_2;

/* compiled from: VideoDownloaderTask.kt */
@e_2(c = "video.master.downloader.utlis.VideoDownloaderTask$getAudioManifest$2", f = "VideoDownloaderTask.kt", l = {}, m = "invokeSuspend")
public final class FetchAudioManifest extends i_2 implements p_2 {
    // Fetches the body at url as a string and returns null when the response has no body. A new
    // OkHttp client is built for every call.
    public final String url;

    public FetchAudioManifest(String str, d_2<? super FetchAudioManifest> continuation) {
        super(2, (d_2) continuation);
        this.url = str;
    }

    @Override
    public final d_2<l_2> create(Object obj, d_2<?> continuation) {
        return (d_2) new FetchAudioManifest(this.url, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchAudioManifest) create(obj, (d_2) continuation)).invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            n1_2.g(obj);
            // The call is synchronous and runs on the invoking thread, so it must not run on the
            // Android main thread.
            ResponseBody body = new OkHttpClient.Builder().build().newCall(new Request.Builder().url(this.url).build())
                    .execute().body();
            return body != null ? body.string() : null;
        } catch (Throwable th) {
            // IO and HTTP errors reach the caller. FetchVideoManifest returns a default instead.
            throw rethrow(th);
        }
    }

    /** Throws the given throwable without having to declare it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

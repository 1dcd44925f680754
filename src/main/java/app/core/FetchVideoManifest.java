package app.core;

import hb.n1_2;

import java.io.IOException;

import ka.l_2;
import oa.d_2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import qa.e_2;
import qa.i_2;
import wa.p_2;

/* compiled from: VideoDownloaderTask.kt */
@e_2(c = "video.master.downloader.utlis.VideoDownloaderTask$getVideoManifest$2", f = "VideoDownloaderTask.kt", l = {}, m = "invokeSuspend")
public final class FetchVideoManifest extends i_2 implements p_2 {
    public final String url;

    public FetchVideoManifest(String str, d_2<? super FetchVideoManifest> continuation) {
        super(2, (d_2) continuation);
        this.url = str;
    }

    @Override
    public final d_2<l_2> create(Object obj, d_2<?> continuation) {
        return (d_2) new FetchVideoManifest(this.url, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchVideoManifest) create(obj, (d_2) continuation)).invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n1_2.g(obj);
        // An IOException returns this initial value, and a response without a body returns null,
        // so callers can see three outcomes.
        String str = "";
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(this.url).build();
        try {
            ResponseBody body = client.newCall(request).execute().body();
            str = body != null ? body.string() : null;
        } catch (IOException unused) {
        } finally {
            // This runs on every path. Each call builds its own client, so shutting its executor
            // down affects no other call.
            client.dispatcher().executorService().shutdown();
        }
        return str;
    }
}

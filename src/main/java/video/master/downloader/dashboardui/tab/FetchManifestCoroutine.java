/*
 * Downloads a playlist from url, adds up the seconds on its #EXTINF lines and multiplies that
 * total by bandwidth/8 to get an estimated byte size, which it returns as a formatted string.
 * create copies url and bandwidth into a fresh instance, and invoke runs invokeSuspend at once.
 * invokeSuspend never suspends and makes a blocking HTTP call, so the caller has to start it on a
 * background dispatcher.
 */
package video.master.downloader.dashboardui.tab;

import kotlin.ResultKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import video.master.downloader.utlis.UtilFunction;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "video.master.downloader.dashboardui.tab.TabFragment$JSBridge$getVideoManifest$2", f = "TabFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchManifestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final Integer bandwidth;

    public FetchManifestCoroutine(String url, Integer bandwidth, Continuation<? super FetchManifestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.url = url;
        this.bandwidth = bandwidth;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchManifestCoroutine(this.url, this.bandwidth, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Each call goes through create, so each run uses its own instance carrying the same url
        // and bandwidth.
        return ((FetchManifestCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Adds up the #EXTINF segment durations of the playlist and estimates its size from the bandwidth
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A client is built for each run, and the finally block shuts down its dispatcher's
        // executor so its worker threads don't outlive the request.
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(this.url).build();
        String size = null;
        double duration = 0.0;
        try {
            ResponseBody body = client.newCall(request).execute().body();
            String manifest;
            if (body != null) {
                manifest = body.string();
            } else {
                manifest = null;
            }
            if (manifest != null) {
                try (BufferedReader reader = new BufferedReader(new StringReader(manifest), 8192)) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.startsWith("#EXTINF")) {
                            // For "#EXTINF:9.5,Intro" the text after the first colon is
                            // "9.5,Intro" and the text before its first comma is "9.5", so 9.5 is
                            // added. A line with no colon or a non-numeric value throws, and only
                            // IOException is caught below.
                            duration += Double.parseDouble(line.split(":", -1)[1].split(",", -1)[0]);
                        }
                    }
                }
            }
            Integer bitrate = this.bandwidth;
            Double totalSize;
            if (bitrate != null) {
                // The integer division happens first: 1,000,003 / 8 = 125,000 bytes per second,
                // and times 60.0 seconds that gives 7,500,000 bytes.
                totalSize = Double.valueOf(bitrate.intValue() / 8 * duration);
            } else {
                totalSize = null;
            }
            if (totalSize != null) {
                size = UtilFunction.Companion.formatFileSize((long) totalSize.doubleValue());
            }
        } catch (IOException e) {
            return "- MB";
        } finally {
            client.dispatcher().executorService().shutdown();
        }
        // Null when the body was null or no bandwidth was given; "- MB" is returned only on an
        // IOException.
        return size;
    }
}

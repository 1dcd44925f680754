/*
 * Keeps a set of blocked host names and answers whether a URL's host is in it. loadHosts clears
 * the set and refills it from a stream parsed by HostsReader. It raises isLoading while it runs,
 * so shouldBlock lets every URL through until the load ends.
 */
package video.master.downloader.adsBlocker;

import android.net.Uri;

import adblock.HostsReader;

import kotlin.LazyKt;
import kotlin.io.CloseableKt;

import kotlin.sequences.SequencesKt;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import okio.BufferedSource;
import okio.Okio;

public final class AdHostFilter {
    public static final Lazy lazyInstance = LazyKt.lazy(AdHostFilterFactory.INSTANCE);
    public boolean isLoading;
    public final String hostsFileName;
    /**
     * Used as a set: only the keys matter, every value is TRUE, and a repeated host just
     * overwrites its entry.
     */
    public final HashMap<String, Boolean> hosts;

    // Reads the stream line by line and replaces the blocked host set with its lines
    public static final void loadHosts(AdHostFilter filter, InputStream input) {
        // This is set before clearing, so shouldBlock answers false while the set is empty or
        // partly filled.
        filter.isLoading = true;
        filter.hosts.clear();
        BufferedSource source = Okio.buffer(Okio.source(input));
        try {
            HostsReader reader = new HostsReader(source);
            // generateSequence calls the reader again and again and stops at the first null it
            // returns; each other result is one host.
            for (Iterator iterator = SequencesKt.generateSequence((Function0) reader).iterator(); iterator.hasNext();) {
                String host = (String) iterator.next();
                filter.hosts.put(host, Boolean.TRUE);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // A read that throws still ends the load, so the hosts read so far are blocked.
                filter.isLoading = false;
                CloseableKt.closeFinally(source, e);
            }
        }
        // On a normal end, closing the buffered source also closes the input stream, and only then
        // does isLoading drop.
        CloseableKt.closeFinally(source, null);
        filter.isLoading = false;
    }

    public AdHostFilter() {
        hostsFileName = "adblocker_webview_hosts.txt";
        hosts = new HashMap<>();
    }

    public final boolean shouldBlock(@org.jetbrains.annotations.Nullable()
    String url) {
        if (isLoading) {
            return false;
        }
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        return hosts.containsKey(host);
    }
}

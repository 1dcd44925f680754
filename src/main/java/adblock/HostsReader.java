package adblock;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.functions.Function0;

import okio.BufferedSource;

/**
 * Reads a hosts file one blocked host at a time, for generateSequence: each call gives the next host
 * and null at the end. Lines look like "0.0.0.0 ads.example.com" or just "ads.example.com"; blank
 * lines and comments (#) are skipped, and the localhost entries of a hosts file are not hosts to
 * block.
 */
public final class HostsReader implements Function0<String> {
    public final BufferedSource source;

    public HostsReader(BufferedSource source) {
        this.source = source;
    }

    @Override
    public String invoke() {
        try {
            String line;
            while ((line = source.readUtf8Line()) != null) {
                int comment = line.indexOf('#');
                if (comment != -1) {
                    line = line.substring(0, comment);
                }
                String[] parts = line.trim().split("\\s+");
                String host = parts[parts.length - 1].toLowerCase();
                if (host.isEmpty() || host.equals("localhost") || host.equals("0.0.0.0") || host.equals("127.0.0.1")) {
                    continue;
                }
                return host;
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

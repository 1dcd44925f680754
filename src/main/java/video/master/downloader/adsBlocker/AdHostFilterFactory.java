/*
 * Serves as the Kotlin Function0 initializer for AdHostFilter.lazyInstance; each invoke builds a
 * new AdHostFilter.
 */
package video.master.downloader.adsBlocker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdHostFilterFactory extends Lambda implements Function0 {
    public static final AdHostFilterFactory INSTANCE = new AdHostFilterFactory();

    @Override
    public final Object invoke() {
        return new AdHostFilter();
    }

    public AdHostFilterFactory() {
        // Arity 0 matches the no-argument invoke.
        super(0);
    }
}

package video.master.downloader.adsBlocker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdHostFilter$Companion$instance$2 extends Lambda implements Function0 {
    public static final AdHostFilter$Companion$instance$2 INSTANCE = new AdHostFilter$Companion$instance$2();

    @Override
    public final Object invoke() {
        // The shared Lazy calls this once. Calling invoke directly would create a separate filter.
        return new AdHostFilter();
    }

    public AdHostFilter$Companion$instance$2() {
        super(0);
    }
}

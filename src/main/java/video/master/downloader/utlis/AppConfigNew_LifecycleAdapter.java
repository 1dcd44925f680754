package video.master.downloader.utlis;

import androidx.lifecycle.d_2;
import androidx.lifecycle.f_2;
import androidx.lifecycle.p_2;

public class AppConfigNew_LifecycleAdapter implements d_2 {
    public final AppConfigNew appConfig;

    public AppConfigNew_LifecycleAdapter(AppConfigNew appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void a(f_2.a_2 event, boolean onAny, p_2 logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored; only pause, resume and start are forwarded.
        if (onAny) {
            return;
        }

        if (event == f_2.a_2.ON_PAUSE) {
            // With no logger, every event is forwarded; with one, each runs only when logger.a
            // returns true for its name.
            if (!hasLogger || logger.a("onApplicationPaused")) {
                appConfig.onApplicationPaused();
            }
        } else if (event == f_2.a_2.ON_RESUME) {
            if (!hasLogger || logger.a("onApplicationResumed")) {
                appConfig.onApplicationResumed();
            }
        } else if (event == f_2.a_2.ON_START) {
            if (!hasLogger || logger.a("onMoveToForeground")) {
                appConfig.onMoveToForeground();
            }
        }
    }
}

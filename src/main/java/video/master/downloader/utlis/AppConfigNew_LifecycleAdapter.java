/*
 * Lifecycle adapter that forwards events from the observed owner to AppConfigNew. ON_PAUSE goes to
 * onApplicationPaused, ON_RESUME to onApplicationResumed and ON_START to onMoveToForeground. Every
 * other event is dropped.
 */
package video.master.downloader.utlis;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppConfigNew_LifecycleAdapter implements GeneratedAdapter {
    public final AppConfigNew appConfig;

    public AppConfigNew_LifecycleAdapter(AppConfigNew appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing is bound to ON_ANY, so calls with onAny set return without forwarding anything.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            // With no logger, every event is forwarded; with one, each runs only when logger.approveCall
            // returns true for its name.
            if (!hasLogger || logger.approveCall("onApplicationPaused", 1)) {
                appConfig.onApplicationPaused();
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onApplicationResumed", 1)) {
                appConfig.onApplicationResumed();
            }
        } else if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                appConfig.onMoveToForeground();
            }
        }
    }
}

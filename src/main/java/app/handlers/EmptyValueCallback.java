package app.handlers;

import android.webkit.ValueCallback;

import video.master.downloader.activity.SettingActivity;

/**
 * A callback that ignores the value it receives.
 */
public final class EmptyValueCallback implements ValueCallback {
    public static final EmptyValueCallback instance = new EmptyValueCallback();

    /** The shared instance under the name SettingActivity uses. */
    @SuppressWarnings("unchecked")
    public static ValueCallback<Boolean> getInstance() {
        return (ValueCallback<Boolean>) instance;
    }

    @Override
    public final void onReceiveValue(Object obj) {
    }
}

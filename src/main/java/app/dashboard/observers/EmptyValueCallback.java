/*
 * Shared no-op callback. Its only work is a String cast of the value, which throws for a value
 * that is not a string.
 */
package app.dashboard.observers;

import android.webkit.ValueCallback;

// Ignores the value it receives.
public final class EmptyValueCallback implements ValueCallback {
    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    @Override
    public final void onReceiveValue(Object obj) {
        String value = (String) obj;
    }
}

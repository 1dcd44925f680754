/*
 * Turns sensor readings into a shake check. Each event's three axis values are converted to g and
 * their combined magnitude is tested against a threshold. On a shake, e_2.a is called with the
 * listener's app id, but only when the settings flag j is set and c1_2.g.a() returns true after
 * c1_2.a.b() runs.
 */
package app.analytics;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.facebook.internal.v_2;

import t4.c1_2;
import t4.f0_2;

import app.analytics.e_2;

public final class ShakeDetector implements SensorEventListener {
    public ShakeListener listener;

    public interface ShakeListener {
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent event) {
        ShakeListener shakeListener = this.listener;
        if (shakeListener == null) {
            return;
        }
        // Acceleration in units of g; a magnitude above 2.3 g counts as a shake
        double gX = event.values[0] / 9.80665f;
        double gY = event.values[1] / 9.80665f;
        double gZ = event.values[2] / 9.80665f;
        if (!(Math.sqrt((gZ * gZ) + ((gY * gY) + (gX * gX))) > 2.3d)) {
            return;
        }
        // The cast means every listener set here must be an AppIdHolder; any other implementation
        // throws ClassCastException.
        AppIdHolder appIdHolder = (AppIdHolder) shakeListener;
        v_2 settings = appIdHolder.settings;
        String appId = appIdHolder.appId;
        // A null settings object counts as disabled.
        boolean enabled = settings != null && settings.j;
        f0_2 sdk = f0_2.a;
        c1_2.a.b();
        boolean allowed = c1_2.g.a();
        if (enabled && allowed) {
            e_2.a(appId);
        }
    }
}

/*
 * Kind 0 reports a device session for an app id and records whether the server enables app
 * indexing. Any other kind shows a toast on a file list activity. The session report builds a JSON
 * array from the device model, an identifier, a constant zero, an emulator flag and the locale.
 * This array is sent as extinfo, together with the session id from e_2.b. The response flag is
 * stored in e_2.g. When the flag is true, a() is called on e_2.d if that field is set; when it is
 * false, e_2.e is cleared. Either way, e_2.h is then reset to false.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.internal.b1_2;

import fb.l_2;
import fb.p_2;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import t4.f0_2;
import t4.i0_2;

import video.master.downloader.activity.PrivateFileListActivity;

import app.analytics.e_2;
import app.analytics.k_2;

public final class IndexingSessionTask implements Runnable {
    // Selects which of the bundled tasks run() performs
    public final int kind;
    public final Object target;

    public IndexingSessionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String appId = (String) this.target;
                Bundle params = new Bundle();
                f0_2 sdk = f0_2.a;
                Context appContext = f0_2.a();
                com.facebook.internal.b_2 identifiers = com.facebook.internal.b_2.f.b(appContext);
                JSONArray extInfoArray = new JSONArray();
                String model = Build.MODEL;
                // Missing values become empty strings, so each entry keeps its position in the
                // array.
                extInfoArray.put(model != null ? model : "");
                extInfoArray.put(identifiers == null || identifiers.a() == null ? "" : identifiers.a());
                String zero = "0";
                extInfoArray.put(zero);
                String FINGERPRINT = Build.FINGERPRINT;
                // Flags emulator builds by their build properties
                boolean isEmulator = true;
                // Any single check that matches keeps the flag true, so a device counts as
                // physical only when every check fails. The checks cover the fingerprint, several
                // model names, the manufacturer, brand and device together, and the product.
                if (!l_2.w(FINGERPRINT, "generic", false) && !l_2.w(FINGERPRINT, "unknown", false)) {
                    if (!p_2.x(model, "google_sdk", false) && !p_2.x(model, "Emulator", false) && !p_2.x(model, "Android SDK built for x86", false)) {
                        String MANUFACTURER = Build.MANUFACTURER;
                        if (!p_2.x(MANUFACTURER, "Genymotion", false)) {
                            String BRAND = Build.BRAND;
                            // Brand and device must both match before this check flags an
                            // emulator; a match on only one of them moves on to the product check.
                            if (!l_2.w(BRAND, "generic", false) || !l_2.w(Build.DEVICE, "generic", false)) {
                                if (!"google_sdk".equals(Build.PRODUCT)) {
                                    isEmulator = false;
                                }
                            }
                        }
                    }
                }
                extInfoArray.put(isEmulator ? "1" : zero);
                Locale locale = b1_2.o();
                // Written as language_country, for example "en_US" for English in the United
                // States.
                extInfoArray.put(locale.getLanguage() + "_" + locale.getCountry());
                String extInfo = extInfoArray.toString();
                params.putString("device_session_id", e_2.b());
                params.putString("extinfo", extInfo);
                // Builds the path from the app id; for app id 123 the request goes to
                // 123/app_indexing_session.
                i0_2 request = i0_2.j.j(String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{appId}, 1)), params, null);
                JSONObject responseJson = request.c().b;
                // A response with no JSON body counts as disabled.
                e_2.g.set(responseJson != null && responseJson.optBoolean("is_app_indexing_enabled", false));
                if (!e_2.g.get()) {
                    e_2.e = null;
                } else {
                    k_2 indexer = e_2.d;
                    if (indexer != null) {
                        indexer.a();
                    }
                }
                e_2.h = false;
                return;
            default:
                PrivateFileListActivity activity = (PrivateFileListActivity) this.target;
                int i = PrivateFileListActivity.M;
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, "Please Select Media to Unlock Hide", 1).show();
                return;
        }
    }
}

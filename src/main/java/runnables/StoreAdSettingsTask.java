package runnables;

import com.google.gson.Gson;

import java.util.ArrayList;

import ads.AppOpenAdManager;
import app.core.AdConstants;
import app.core.Preferences;
import video.master.downloader.model.AllSettings;
import video.master.downloader.model.GetSystemSettings;
import video.master.downloader.utlis.AppConfigNew;

/**
 * Runs once the remote settings are stored (type 3): copies what every ad class reads into the
 * preferences ("ads_type", "ads_request" and the unit ids, which are the enabled system_settings
 * entries of screen AdConstants.AD_UNITS, named by their preference key), then starts the
 * app-open ad manager.
 */
public final class StoreAdSettingsTask implements Runnable {
    public final int type;

    public final Object target;

    public StoreAdSettingsTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                AppConfigNew app = (AppConfigNew) this.target;
                Preferences pref = app.getPref();
                AllSettings settings = new Gson().fromJson(pref.getString("response_string"), AllSettings.class);
                pref.putString("ads_type", settings.getAdType());
                pref.putBoolean("ads_request", Boolean.TRUE.equals(settings.getAdRequest()));
                ArrayList<GetSystemSettings> systemSettings = AppConfigNew.systemSettings;
                if (systemSettings != null) {
                    for (GetSystemSettings setting : systemSettings) {
                        if (AdConstants.AD_UNITS.equals(setting.getScreen()) && setting.getName() != null) {
                            pref.putString(setting.getName(), setting.getValue());
                        }
                    }
                }
                AppConfigNew.appOpenAdManager = new AppOpenAdManager(app,
                        String.valueOf(pref.getString(AdConstants.APP_OPEN_PRIMARY_ID_KEY)),
                        String.valueOf(pref.getString(AdConstants.APP_OPEN_FALLBACK_ID_KEY)));
                return;
        }
    }
}

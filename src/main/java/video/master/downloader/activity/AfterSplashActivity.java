package video.master.downloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads.AdDismissListener;
import ads.InterstitialAdManager;
import app.core.AdConstants;
import app.core.Preferences;
import app.handlers.StartOrUpgradeOrEditClickListener;
import ic.ActivityAfterSplashBinding;
import video.master.downloader.utlis.BaseActivity;
import video.master.downloader.utlis.UtilFunction;

/**
 * The screen after the splash: its start button shows the after-splash interstitial
 * (StartOrUpgradeOrEditClickListener, type 0), and once that is dismissed the app goes on to the main
 * screen, or to the language and intro screens on the first start.
 */
public final class AfterSplashActivity extends BaseActivity implements AdDismissListener {
    public InterstitialAdManager adsManager;
    public String interstitialAdId = "";
    public String interstitialAdType = "";
    public ActivityAfterSplashBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prefs = new Preferences(this);
        binding = ActivityAfterSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UtilFunction.Companion utils = UtilFunction.Companion;
        interstitialAdId = utils.getButtonSettingValue(AdConstants.SCREEN_AFTER_SPLASH, AdConstants.INTERSTITIAL, AdConstants.BUTTON_START);
        interstitialAdType = utils.getAdType(AdConstants.SCREEN_AFTER_SPLASH, AdConstants.INTERSTITIAL);
        adsManager = new InterstitialAdManager(this, this, String.valueOf(prefs.getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY)),
                String.valueOf(prefs.getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY)), AdConstants.SCREEN_AFTER_SPLASH);
        binding.startButton.setOnClickListener(new StartOrUpgradeOrEditClickListener(this, 0));
    }

    @Override
    public final void onAdDismissed() {
        // "isFirstTimeOpen" is set once the intro has been seen
        startActivity(new Intent(this, prefs.getBoolean("isFirstTimeOpen") ? MainActivity2.class : LanguageActivity.class));
        finish();
    }
}

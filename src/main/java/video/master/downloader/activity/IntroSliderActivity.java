/*
 * A four-page intro in a ViewPager whose pages come from three parallel resource arrays. The page
 * listener relabels the next button on the last page. Next and Skip use shared listeners that
 * reach the InterstitialAdManager through getAdManager. When the ad closes, onAdDismissed records
 * that the intro was seen and, depending on nextAction, opens MainActivity2 or just finishes. The
 * main-thread handler is shared with those listeners and emptied in onDestroy.
 */
package video.master.downloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ads.AdDismissListener;
import ads.InterstitialAdManager;
import app.core.AdConstants;
import app.core.Preferences;
import app.handlers.NavigationClickListener;
import app.ui.listeners.RenameClickListener;
import databinding.ActivityIntroSliderBinding;
import video.master.downloader.R;
import video.master.downloader.utlis.BaseActivity;
import video.master.downloader.utlis.UtilFunction;

/**
 * How to download: four pages. Next (NavigationClickListener type 0) pages on and, on the last
 * page, shows the intro ad; Skip (RenameClickListener type 1) shows the ad at once. When the ad
 * closes the screen finishes, or opens the main screen on the first run. Extra "flag" 0 (from
 * settings and the finished list) means: just finish.
 */
public final class IntroSliderActivity extends BaseActivity implements AdDismissListener {
    /**
     * AfterSplashActivity reads this same key to skip the language and intro screens.
     */
    private static final String FIRST_TIME_OPEN = "isFirstTimeOpen";
    /**
     * IMAGES, TITLES and TEXTS are indexed by page, and getCount uses IMAGES.length, so all three
     * must stay the same length.
     */
    private static final int[] IMAGES = {R.drawable.settings_intro_step1, R.drawable.settings_intro_step2,
            R.drawable.settings_intro_step3, R.drawable.settings_intro_step4};
    private static final int[] TITLES = {R.string.settings_intro_title_1, R.string.settings_intro_title_2,
            R.string.settings_intro_title_3, R.string.settings_intro_title_4};
    private static final int[] TEXTS = {R.string.settings_intro_text_1, R.string.settings_intro_text_2,
            R.string.settings_intro_text_3, R.string.settings_intro_text_4};

    public ActivityIntroSliderBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Extra "flag": 0 finishes after the intro, anything else opens the main screen. */
    public int openMainFlag = 1;
    /** "finish" or "openMain": what happens when the ad closes. */
    public String nextAction = "finish";
    public String adId = "";
    /** Ad unit and ad types for the next and skip buttons. */
    public String adType = "";
    public String nextAdType = "";
    public String skipAdType = "";
    private InterstitialAdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroSliderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the extra the default is 1, so the main screen opens.
        openMainFlag = getIntent().getIntExtra("flag", 1);

        UtilFunction.Companion utilFunction = UtilFunction.Companion;
        // Next uses the interstitial ad type and Skip uses the primary ad type, both from the
        // intro screen settings.
        nextAdType = utilFunction.getAdType(AdConstants.SCREEN_INTRO, AdConstants.INTERSTITIAL);
        skipAdType = utilFunction.getAdType(AdConstants.SCREEN_INTRO, AdConstants.PRIMARY_AD_TYPE);
        // When no intro interstitial unit is set, the manager is built without the primary and
        // fallback ids.
        if (utilFunction.getSettingValue(AdConstants.SCREEN_INTRO, AdConstants.INTERSTITIAL).length() > 0) {
            Preferences preferences = new Preferences(this);
            adManager = new InterstitialAdManager(this, this, String.valueOf(preferences.getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY)),
                    String.valueOf(preferences.getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY)), AdConstants.SCREEN_INTRO);
        } else {
            adManager = new InterstitialAdManager(this, this);
        }

        binding.viewPager.setAdapter(new IntroPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With four pages, index 3 shows "Done" and every other page shows "Next"; the
                // label follows swipes as well as button taps.
                binding.nextButton.setText(position == IMAGES.length - 1 ? R.string.settings_done : R.string.settings_next);
            }
        });
        // The Next and Skip listeners are told apart by their type values, 0 and 1.
        binding.nextButton.setOnClickListener(new NavigationClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new RenameClickListener(this, 1));
    }

    /**
     * Used by the Next and Skip listeners to show the ad.
     */
    public final InterstitialAdManager getAdManager() {
        return adManager;
    }

    /** The intro is done: it is not offered again on start, and the screen moves on. */
    @Override
    public void onAdDismissed() {
        // Saved before any branch, so Next and Skip both record that the intro was seen.
        new Preferences(this).putBoolean(FIRST_TIME_OPEN, true);
        // Only "openMain" starts MainActivity2; any other value just finishes.
        if ("openMain".equals(nextAction)) {
            startActivity(new Intent(this, MainActivity2.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private final class IntroPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's view is also its key object, so the two are compared by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added by hand, because the pager expects
            // the page already in the container when it is returned.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_intro_slide, container, false);
            ((ImageView) page.findViewById(R.id.ivIntroImage)).setImageResource(IMAGES[position]);
            ((TextView) page.findViewById(R.id.tvIntroTitle)).setText(TITLES[position]);
            ((TextView) page.findViewById(R.id.tvIntroText)).setText(TEXTS[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's key is its own view, so it is removed directly.
            container.removeView((View) object);
        }
    }
}

/*
 * Handles the skip button on the language screen. It leaves the stored language unchanged, opens
 * IntroSliderActivity when the isFirstTimeOpen preference reads false, and finishes the language
 * screen in both cases.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import video.master.downloader.activity.IntroSliderActivity;
import video.master.downloader.activity.LanguageActivity;

/**
 * Click listener that moves on without saving the language.
 */
public final class LanguageNextClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public LanguageNextClickListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.getPrefs().getBoolean("isFirstTimeOpen")) {
            activity.startActivity(new Intent(activity, IntroSliderActivity.class));
        }
        activity.finish();
    }
}

/*
 * Saves the language selected on LanguageActivity. Then it opens IntroSliderActivity when the
 * isFirstTimeOpen preference reads false, and finishes the language screen either way.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import video.master.downloader.activity.IntroSliderActivity;
import video.master.downloader.activity.LanguageActivity;

/**
 * Click listener for the save language button.
 */
public final class LanguageSaveClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public LanguageSaveClickListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        // The language is saved first, so the choice is stored before the screen finishes or the
        // intro opens.
        activity.getPrefs().setLanguage(activity.selectedLanguage);
        if (!activity.getPrefs().getBoolean("isFirstTimeOpen")) {
            activity.startActivity(new Intent(activity, IntroSliderActivity.class));
        }
        activity.finish();
    }
}

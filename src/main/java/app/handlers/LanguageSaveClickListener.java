package app.handlers;

import android.content.Intent;
import android.view.View;

import video.master.downloader.activity.IntroSliderActivity;
import video.master.downloader.activity.LanguageActivity;
import kotlin.jvm.internal.Intrinsics;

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
        LanguageActivity languageActivity = this.activity;
        Intrinsics.checkNotNullParameter(languageActivity, "this$0");
        languageActivity.getPrefs().setLanguage(languageActivity.selectedLanguage);
        if (!languageActivity.getPrefs().getBoolean("isFirstTimeOpen")) {
            languageActivity.startActivity(new Intent(languageActivity, IntroSliderActivity.class));
        }
        languageActivity.finish();
    }
}

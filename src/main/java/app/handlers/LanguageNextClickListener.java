package app.handlers;

import android.content.Intent;
import android.view.View;

import video.master.downloader.activity.IntroSliderActivity;
import video.master.downloader.activity.LanguageActivity;
import kotlin.jvm.internal.Intrinsics;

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
        LanguageActivity languageActivity = this.activity;
        Intrinsics.checkNotNullParameter(languageActivity, "this$0");
        if (!languageActivity.getPrefs().getBoolean("isFirstTimeOpen")) {
            languageActivity.startActivity(new Intent(languageActivity, IntroSliderActivity.class));
        }
        languageActivity.finish();
    }
}

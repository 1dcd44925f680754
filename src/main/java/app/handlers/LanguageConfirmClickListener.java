package app.handlers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.activity.LanguageActivity;

// Checks the language option and refreshes the list.
public final class LanguageConfirmClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        int flag = LanguageActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(languageActivity, "this$0");
        languageActivity.getSelectionButton().setChecked(true);
        languageActivity.selectedLanguage = String.valueOf(languageActivity.getLanguage().getLanguageCode());
        languageActivity.getLanguageAdapter().refresh();
    }

    public LanguageConfirmClickListener(LanguageActivity languageActivity) {
        activity = languageActivity;
    }
}

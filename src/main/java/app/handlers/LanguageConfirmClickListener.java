/*
 * Marks the activity's current language as chosen on a tap. It checks the selection button, stores
 * the language code as text in selectedLanguage, and refreshes the adapter so the list shows the
 * new choice.
 */
package app.handlers;

import android.view.View;

import video.master.downloader.activity.LanguageActivity;

// Checks the language option and refreshes the list.
public final class LanguageConfirmClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    @Override
    public final void onClick(View view) {
        activity.getSelectionButton().setChecked(true);
        activity.selectedLanguage = String.valueOf(activity.getLanguage().getLanguageCode());
        activity.getLanguageAdapter().refresh();
    }

    public LanguageConfirmClickListener(LanguageActivity languageActivity) {
        activity = languageActivity;
    }
}

/*
 * Handles taps for two screens, chosen by kind. Kind 0 makes the same language pick as the
 * language listeners: it checks the selection button, stores the language code in selectedLanguage
 * and refreshes the adapter. Any other kind makes "Download failed" the chosen feedback option. It
 * sets selectedOption, gives the other three labels the plain stroke background and dark gray
 * text, and gives the download-failed label the blue selected background and dark blue text.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import sheets.FeedbackSheet;
import video.master.downloader.R;
import video.master.downloader.activity.LanguageActivity;

// Click listener shared by two screens; kind selects which one it serves.
public final class LanguageOrFailedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LanguageActivity languageActivity = (LanguageActivity) owner;
                languageActivity.getSelectionButton().setChecked(true);
                languageActivity.selectedLanguage = String.valueOf(languageActivity.getLanguage().getLanguageCode());
                languageActivity.getLanguageAdapter().refresh();
                return;
            }
            default: {
                // Marks "Download failed" as the chosen option and greys out the others
                FeedbackSheet feedbackSheet = (FeedbackSheet) owner;
                // The option is stored as its display string rather than as an index, so whatever
                // reads selectedOption later gets this exact text.
                feedbackSheet.selectedOption = "Download failed";
                View tooManyAdsView = feedbackSheet.tooManyAdsLabel;
                Intrinsics.checkNotNull(tooManyAdsView);
                // All three other labels are reset, not only the one chosen before. The result is
                // therefore the same whichever option was selected earlier.
                tooManyAdsView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
                TextView tooManyAdsText = feedbackSheet.tooManyAdsLabel;
                Intrinsics.checkNotNull(tooManyAdsText);
                // getContext is read and checked at each use; if it returns null, the check throws
                // before that label's color is set.
                Context tooManyAdsContext = feedbackSheet.getContext();
                Intrinsics.checkNotNull(tooManyAdsContext);
                tooManyAdsText.setTextColor(ContextCompat.getColor(tooManyAdsContext, R.color.dark_gray_A6B6DD));
                View lowQualityView = feedbackSheet.lowQualityLabel;
                Intrinsics.checkNotNull(lowQualityView);
                lowQualityView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
                TextView lowQualityText = feedbackSheet.lowQualityLabel;
                Intrinsics.checkNotNull(lowQualityText);
                Context lowQualityContext = feedbackSheet.getContext();
                Intrinsics.checkNotNull(lowQualityContext);
                lowQualityText.setTextColor(ContextCompat.getColor(lowQualityContext, R.color.dark_gray_A6B6DD));
                View othersView = feedbackSheet.othersLabel;
                Intrinsics.checkNotNull(othersView);
                othersView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
                TextView othersText = feedbackSheet.othersLabel;
                Intrinsics.checkNotNull(othersText);
                Context othersContext = feedbackSheet.getContext();
                Intrinsics.checkNotNull(othersContext);
                othersText.setTextColor(ContextCompat.getColor(othersContext, R.color.dark_gray_A6B6DD));
                // Only this label gets the blue background and text color, so exactly one of the
                // four labels looks chosen after the click.
                View downloadFailedView = feedbackSheet.downloadFailedLabel;
                Intrinsics.checkNotNull(downloadFailedView);
                downloadFailedView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only_selected_blue);
                TextView downloadFailedText = feedbackSheet.downloadFailedLabel;
                Intrinsics.checkNotNull(downloadFailedText);
                Context downloadFailedContext = feedbackSheet.getContext();
                Intrinsics.checkNotNull(downloadFailedContext);
                downloadFailedText.setTextColor(ContextCompat.getColor(downloadFailedContext, R.color.dark_blue_0f6ffa));
                return;
            }
        }
    }

    public LanguageOrFailedClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

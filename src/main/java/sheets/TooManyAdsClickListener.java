package sheets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import video.master.downloader.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selects "Too Many Ads" in FeedbackSheet. Only selectedOption carries the choice; the label
 * styles just mirror it.
 */
public final class TooManyAdsClickListener implements View.OnClickListener {
   public final FeedbackSheet sheet;

   @Override
   public void onClick(View view) {
      FeedbackSheet feedbackSheet = this.sheet;
      FeedbackSheet.Companion companion = FeedbackSheet.companion;
      Intrinsics.checkNotNullParameter(feedbackSheet, "this$0");
      // The other three labels are reset to the plain stroke and gray text before this one turns
      // blue, so exactly one option looks selected. A new option must also be reset in every
      // sibling listener.
      feedbackSheet.selectedOption = "Too Many Ads";
      View labelView = feedbackSheet.downloadFailedLabel;
      Intrinsics.checkNotNull(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
      TextView label = feedbackSheet.downloadFailedLabel;
      Intrinsics.checkNotNull(label);
      Context context = feedbackSheet.getContext();
      Intrinsics.checkNotNull(context);
      label.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_A6B6DD));
      labelView = feedbackSheet.lowQualityLabel;
      Intrinsics.checkNotNull(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
      label = feedbackSheet.lowQualityLabel;
      Intrinsics.checkNotNull(label);
      context = feedbackSheet.getContext();
      Intrinsics.checkNotNull(context);
      label.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_A6B6DD));
      labelView = feedbackSheet.othersLabel;
      Intrinsics.checkNotNull(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
      label = feedbackSheet.othersLabel;
      Intrinsics.checkNotNull(label);
      context = feedbackSheet.getContext();
      Intrinsics.checkNotNull(context);
      label.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_A6B6DD));
      labelView = feedbackSheet.tooManyAdsLabel;
      Intrinsics.checkNotNull(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only_selected_blue);
      label = feedbackSheet.tooManyAdsLabel;
      Intrinsics.checkNotNull(label);
      context = feedbackSheet.getContext();
      Intrinsics.checkNotNull(context);
      label.setTextColor(ContextCompat.getColor(context, R.color.dark_blue_0f6ffa));
   }

   public TooManyAdsClickListener(FeedbackSheet sheet) {
      this.sheet = sheet;
   }
}

package sheets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import video.master.downloader.R;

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
      xa.l_2.f(feedbackSheet, "this$0");
      // The other three labels are reset to the plain stroke and gray text before this one turns
      // blue, so exactly one option looks selected. A new option must also be reset in every
      // sibling listener.
      feedbackSheet.selectedOption = "Too Many Ads";
      View labelView = feedbackSheet.downloadFailedLabel;
      xa.l_2.c(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
      TextView label = feedbackSheet.downloadFailedLabel;
      xa.l_2.c(label);
      Context context = feedbackSheet.getContext();
      xa.l_2.c(context);
      label.setTextColor(j0.a_2.d_2.a(context, R.color.dark_gray_A6B6DD));
      labelView = feedbackSheet.lowQualityLabel;
      xa.l_2.c(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
      label = feedbackSheet.lowQualityLabel;
      xa.l_2.c(label);
      context = feedbackSheet.getContext();
      xa.l_2.c(context);
      label.setTextColor(j0.a_2.d_2.a(context, R.color.dark_gray_A6B6DD));
      labelView = feedbackSheet.othersLabel;
      xa.l_2.c(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
      label = feedbackSheet.othersLabel;
      xa.l_2.c(label);
      context = feedbackSheet.getContext();
      xa.l_2.c(context);
      label.setTextColor(j0.a_2.d_2.a(context, R.color.dark_gray_A6B6DD));
      labelView = feedbackSheet.tooManyAdsLabel;
      xa.l_2.c(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only_selected_blue);
      label = feedbackSheet.tooManyAdsLabel;
      xa.l_2.c(label);
      context = feedbackSheet.getContext();
      xa.l_2.c(context);
      label.setTextColor(j0.a_2.d_2.a(context, R.color.dark_blue_0f6ffa));
   }

   public TooManyAdsClickListener(FeedbackSheet sheet) {
      this.sheet = sheet;
   }
}

/*
 * Handles the "Too Many Ads" option in the feedback sheet. It stores that phrase as the selected
 * option, returns the download-failed, low-quality and others labels to the unselected stroke and
 * gray text, and gives the too-many-ads label the blue selected stroke and blue text. Background
 * and text color are set as separate steps for each label.
 */
package sheets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import video.master.downloader.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class TooManyAdsClickListener implements View.OnClickListener {
   public final FeedbackSheet sheet;

   @Override
   public void onClick(View view) {
      // The stored phrase replaces whatever option was picked before.
      sheet.selectedOption = "Too Many Ads";
      View labelView = sheet.downloadFailedLabel;
      Intrinsics.checkNotNull(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
      TextView label = sheet.downloadFailedLabel;
      Intrinsics.checkNotNull(label);
      // The color is resolved for each label from the sheet's context, which must still be
      // attached or checkNotNull throws.
      Context context = sheet.getContext();
      Intrinsics.checkNotNull(context);
      label.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_A6B6DD));
      labelView = sheet.lowQualityLabel;
      Intrinsics.checkNotNull(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
      label = sheet.lowQualityLabel;
      Intrinsics.checkNotNull(label);
      context = sheet.getContext();
      Intrinsics.checkNotNull(context);
      label.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_A6B6DD));
      labelView = sheet.othersLabel;
      Intrinsics.checkNotNull(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only);
      label = sheet.othersLabel;
      Intrinsics.checkNotNull(label);
      context = sheet.getContext();
      Intrinsics.checkNotNull(context);
      label.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_A6B6DD));
      // Selected styling is applied last; a new option label must also be reset above, or it could
      // stay highlighted next to this one.
      labelView = sheet.tooManyAdsLabel;
      Intrinsics.checkNotNull(labelView);
      labelView.setBackgroundResource(R.drawable.bg_corner_round_stroke_only_selected_blue);
      label = sheet.tooManyAdsLabel;
      Intrinsics.checkNotNull(label);
      context = sheet.getContext();
      Intrinsics.checkNotNull(context);
      label.setTextColor(ContextCompat.getColor(context, R.color.dark_blue_0f6ffa));
   }

   public TooManyAdsClickListener(FeedbackSheet sheet) {
      this.sheet = sheet;
   }
}

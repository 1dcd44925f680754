/*
 * Submit handler for the feedback sheet: it stores the trimmed text of the sheet's input field as
 * the sheet's details, then asks the sheet's interstitial manager to show an ad for the feedback
 * screen's submit button.
 */
package sheets;

import android.view.View;
import android.widget.EditText;

import ads.InterstitialAdManager;
import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InputConfirmClickListener implements View.OnClickListener {
   public final FeedbackSheet sheet;

   @Override
   public void onClick(View view) {
      EditText input = sheet.feedbackInput;
      Intrinsics.checkNotNull(input);
      // Leading and trailing whitespace is dropped, so input made only of spaces is stored as
      // empty text.
      sheet.details = StringsKt.trim(input.getText().toString()).toString();
      InterstitialAdManager adsManager = sheet.adsManager;
      if (adsManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adsManager");
         throw null;
      }

      // Passes the sheet's interstitialId and adType with the feedback action and settings keys.
      adsManager.showInterstitialAd(sheet.interstitialId, AdConstants.SCREEN_FEEDBACK, sheet.adType, AdConstants.BUTTON_SUBMIT);
   }

   public InputConfirmClickListener(FeedbackSheet sheet) {
      this.sheet = sheet;
   }
}

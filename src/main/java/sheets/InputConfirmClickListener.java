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
      FeedbackSheet feedbackSheet = this.sheet;
      FeedbackSheet.Companion companion = FeedbackSheet.companion;
      Intrinsics.checkNotNullParameter(feedbackSheet, "this$0");
      EditText input = feedbackSheet.feedbackInput;
      Intrinsics.checkNotNull(input);
      // details is written from the input before the interstitial is requested.
      feedbackSheet.details = StringsKt.trim(input.getText().toString()).toString();
      InterstitialAdManager adsManager = feedbackSheet.adsManager;
      // Throws if the sheet never built its adsManager.
      if (adsManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adsManager");
         throw null;
      }

      String storedEngine = feedbackSheet.storedEngine;
      AdConstants constants = AdConstants.INSTANCE;
      // Passes storedEngine and defaultEngine with the feedback action and settings keys.
      adsManager.showInterstitialAd(storedEngine, AdConstants.SCREEN_FEEDBACK, feedbackSheet.defaultEngine, AdConstants.BUTTON_SUBMIT);
   }

   public InputConfirmClickListener(FeedbackSheet sheet) {
      this.sheet = sheet;
   }
}

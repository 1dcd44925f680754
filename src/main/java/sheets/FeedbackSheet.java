/*
 * Feedback bottom sheet that collects a chosen option and written details and posts them as a
 * support request. onCreateView inflates the layout and attaches SheetLayoutListener to the
 * activity's content view, so the sheet's peek height follows the visible height when the keyboard
 * opens. onViewCreated builds the ApiService and Preferences, finds the labels and input, and sets
 * up an InterstitialAdManager with this sheet as its dismiss listener. The request is sent only
 * from onAdDismissed, which checks selectedOption and details and enqueues sendSupportRequest with
 * a FeedbackCallback that toasts the reply and closes the sheet. pref and apiService must be set
 * by onViewCreated before that point.
 */
package sheets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Retrofit;

import video.master.downloader.R;
import video.master.downloader.model.SimpleResponseMessage;
import video.master.downloader.model.SupportRequestParam;
import video.master.downloader.utlis.UtilFunction;

import ads.AdDismissListener;
import ads.InterstitialAdManager;
import api.ApiService;
import api.RetrofitClient;
import app.core.AdConstants;
import app.core.Preferences;
import app.handlers.LanguageOrFailedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSheet extends BottomSheetDialogFragment implements AdDismissListener {
    /**
     * Overwritten in onViewCreated with the ad type configured for the feedback-screen
     * interstitial.
     */
    public String adType = "google";
    public EditText feedbackInput;
    public TextView downloadFailedLabel;
    public TextView tooManyAdsLabel;
    public TextView lowQualityLabel;
    public TextView othersLabel;
    public TextView submitLabel;
    /**
     * Empty means no option is chosen, and onAdDismissed then asks for one instead of sending.
     */
    public String selectedOption = "";
    public ApiService apiService;
    public Preferences pref;
    public InterstitialAdManager adsManager;
    /**
     * Empty selects the InterstitialAdManager constructor that takes no explicit ad IDs.
     */
    public String interstitialId = "";
    /**
     * Free text sent as the request details; it is sent only when longer than six characters.
     */
    public String details = "";

    public final Preferences getPref() {
        Preferences preferences = pref;
        // pref is assigned only in onViewCreated, so reading it earlier throws Kotlin's
        // UninitializedPropertyAccessException.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        return preferences;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewTreeObserver viewTreeObserver;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching, since the dialog fragment places the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_rating_feedback, viewGroup, false);
        Activity activity = getActivity();
        View contentView = null;
        if (activity != null) {
            contentView = activity.findViewById(android.R.id.content);
        }
        // The listener is registered only when the activity, its content view and that view's
        // observer all exist.
        if (!(contentView == null || (viewTreeObserver = contentView.getViewTreeObserver()) == null)) {
            viewTreeObserver.addOnGlobalLayoutListener(new SheetLayoutListener(contentView, this));
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Setup is skipped if the fragment is no longer attached, which leaves every field set
        // here null.
        if (isAdded()) {
            Retrofit retrofit = RetrofitClient.getClient();
            // apiService stays null when RetrofitClient returns no client.
            this.apiService = retrofit != null ? retrofit.create(ApiService.class) : null;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            this.pref = new Preferences(requireContext);
            this.downloadFailedLabel = (TextView) view.findViewById(R.id.tvDownloadFailed);
            this.tooManyAdsLabel = (TextView) view.findViewById(R.id.tvTooManyAds);
            this.lowQualityLabel = (TextView) view.findViewById(R.id.tvLowQuality);
            this.othersLabel = (TextView) view.findViewById(R.id.tvOthers);
            this.submitLabel = (TextView) view.findViewById(R.id.tvSubmit);
            this.feedbackInput = (EditText) view.findViewById(R.id.etFeedback);
            EditText editText = this.feedbackInput;
            if (editText != null) {
                // FocusListener is set only if the layout has an etFeedback view.
                editText.setOnFocusChangeListener(new FocusListener(this));
            }
            UtilFunction.Companion utilFunction = UtilFunction.Companion;
            String screen = AdConstants.SCREEN_FEEDBACK;
            String adKey = AdConstants.INTERSTITIAL;
            this.interstitialId = utilFunction.getSettingValue(screen, adKey);
            this.adType = utilFunction.getAdType(screen, adKey);
            // A configured interstitial ID picks the constructor that takes primary and fallback
            // IDs read from Preferences. String.valueOf turns a missing stored ID into the text
            // "null".
            if (this.interstitialId.length() > 0) {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                this.adsManager = new InterstitialAdManager(activity, this, String.valueOf(getPref().getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY)), String.valueOf(getPref().getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY)), screen);
            } else {
                FragmentActivity activity2 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                this.adsManager = new InterstitialAdManager(activity2, this);
            }
            // Each checkNotNull throws if the layout lacks that label, before its click listener
            // is set.
            Intrinsics.checkNotNull(this.downloadFailedLabel);
            this.downloadFailedLabel.setOnClickListener(new LanguageOrFailedClickListener(this, 1));
            Intrinsics.checkNotNull(this.tooManyAdsLabel);
            this.tooManyAdsLabel.setOnClickListener(new TooManyAdsClickListener(this));
            Intrinsics.checkNotNull(this.lowQualityLabel);
            this.lowQualityLabel.setOnClickListener(new LowQualityClickListener(this));
            Intrinsics.checkNotNull(this.othersLabel);
            this.othersLabel.setOnClickListener(new OthersClickListener(this));
            Intrinsics.checkNotNull(this.submitLabel);
            this.submitLabel.setOnClickListener(new InputConfirmClickListener(this));
        }
    }

    @Override
    public final void onAdDismissed() {
        if (isAdded()) {
            // The checks run in order. No option gives "Please Select an Option". An option with
            // details of six characters or fewer gives the details toast. Only after both checks
            // pass is the request built.
            if (this.selectedOption.length() > 0) {
                if (this.details.length() > 0) {
                    // Example: "slow" has 4 characters and shows the details toast, while "bad
                    // app" has 7 and is sent.
                    if (this.details.length() > 6) {
                        String feedbackDetails = this.details;
                        String option = this.selectedOption;
                        Preferences preferences = this.pref;
                        if (preferences != null) {
                            // The user ID comes from the "userID" preference and goes into
                            // SupportRequestParam with the option and the details.
                            String userId = preferences.getString("userID");
                            SupportRequestParam supportRequestParam = new SupportRequestParam(userId, option, feedbackDetails);
                            supportRequestParam.toString();
                            ApiService service = this.apiService;
                            // Throws if apiService is null, as when onViewCreated found no
                            // Retrofit client.
                            Intrinsics.checkNotNull(service);
                            Call<SimpleResponseMessage> call = service.sendSupportRequest(supportRequestParam);
                            // A null call returns with no toast and leaves the sheet open;
                            // otherwise FeedbackCallback handles the reply asynchronously.
                            if (call != null) {
                                call.enqueue(new FeedbackCallback(this));
                                return;
                            }
                            return;
                        }
                        // Reached only when pref was never assigned.
                        Intrinsics.throwUninitializedPropertyAccessException("pref");
                        throw null;
                    }
                }
                Toast.makeText(requireContext(), "Please Enter Some Details to Help us.", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(requireContext(), "Please Select an Option", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog resizes for the keyboard while resumed; onPause sets the mode back.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate the sheet.
     */
    public FeedbackSheet() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Unspecified lets the system choose the keyboard behavior while the sheet is not
                // in front.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
            }
        }
    }
}

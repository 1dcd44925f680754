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

/**
 * Rating feedback sheet. The user picks an option and types details, and the support request is
 * sent from onAdDismissed, not from the submit click itself.
 */
public final class FeedbackSheet extends BottomSheetDialogFragment implements AdDismissListener {
    public static final Companion companion = new Companion();
    public String defaultEngine = "google";
    public EditText feedbackInput;
    public TextView downloadFailedLabel;
    public TextView tooManyAdsLabel;
    public TextView lowQualityLabel;
    public TextView othersLabel;
    public TextView submitLabel;
    public String selectedOption = "";
    public ApiService apiService;
    public Preferences pref;
    public InterstitialAdManager adLoader;
    /** The same manager, under the name the submit button reads. */
    public InterstitialAdManager adsManager;
    public String storedEngine = "";
    public String details = "";

    /**
     * Throws UninitializedPropertyAccessException until onViewCreated has assigned pref.
     */
    public final Preferences getPref() {
        Preferences preferences = pref;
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
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_rating_feedback, viewGroup, false);
        Activity activity = getActivity();
        View contentView = null;
        if (activity != null) {
            contentView = activity.findViewById(android.R.id.content);
        }
        // The listener goes on the activity's content view, not on this sheet's view, because that
        // is the view whose height changes when the keyboard opens.
        if (!(contentView == null || (viewTreeObserver = contentView.getViewTreeObserver()) == null)) {
            viewTreeObserver.addOnGlobalLayoutListener(new SheetLayoutListener(contentView, this));
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // When not attached, no field is set, so later getPref calls throw and the labels stay
        // null.
        if (isAdded()) {
            Retrofit retrofit = RetrofitClient.getClient();
            // Stays null when RetrofitClient has no instance; onAdDismissed then fails at
            // checkNotNull.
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
                editText.setOnFocusChangeListener(new FocusListener(this));
            }
            UtilFunction.Companion utilFunction = UtilFunction.Companion;
            AdConstants configs = AdConstants.INSTANCE;
            String screen = AdConstants.SCREEN_FEEDBACK;
            String adKey = AdConstants.INTERSTITIAL;
            this.storedEngine = utilFunction.getSettingValue(screen, adKey);
            this.defaultEngine = utilFunction.getAdType(screen, adKey);
            // A non-empty setting selects the constructor that takes the stored interstitial keys;
            // an empty one uses the two-argument form.
            if (this.storedEngine.length() > 0) {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                this.adLoader = new InterstitialAdManager(activity, this, String.valueOf(getPref().getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY)), String.valueOf(getPref().getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY)), screen);
            } else {
                FragmentActivity activity2 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                this.adLoader = new InterstitialAdManager(activity2, this);
            }
            this.adsManager = this.adLoader;
            TextView textView = this.downloadFailedLabel;
            // Each checkNotNull throws if the inflated layout lacks that id.
            Intrinsics.checkNotNull(textView);
            textView.setOnClickListener(new LanguageOrFailedClickListener(this, 1));
            TextView textView2 = this.tooManyAdsLabel;
            Intrinsics.checkNotNull(textView2);
            textView2.setOnClickListener(new TooManyAdsClickListener(this));
            TextView textView3 = this.lowQualityLabel;
            Intrinsics.checkNotNull(textView3);
            textView3.setOnClickListener(new LowQualityClickListener(this));
            TextView textView4 = this.othersLabel;
            Intrinsics.checkNotNull(textView4);
            textView4.setOnClickListener(new OthersClickListener(this));
            TextView textView5 = this.submitLabel;
            Intrinsics.checkNotNull(textView5);
            textView5.setOnClickListener(new InputConfirmClickListener(this));
        }
    }

    @Override
    public final void onAdDismissed() {
        if (isAdded()) {
            // The option is checked before the details. Details of 1 to 6 characters get the same
            // message as empty ones: "broken" (6) is rejected, "crashed" (7) is sent.
            if (this.selectedOption.length() > 0) {
                if (this.details.length() > 0) {
                    if (this.details.length() > 6) {
                        String feedbackDetails = this.details;
                        String option = this.selectedOption;
                        Preferences preferences = this.pref;
                        if (preferences != null) {
                            AdConstants configs = AdConstants.INSTANCE;
                            String userId = preferences.getString("userID");
                            SupportRequestParam supportRequestParam = new SupportRequestParam(userId, option, feedbackDetails);
                            supportRequestParam.toString();
                            ApiService service = this.apiService;
                            Intrinsics.checkNotNull(service);
                            Call<SimpleResponseMessage> call = service.sendSupportRequest(supportRequestParam);
                            // With no call object, nothing is sent and the sheet stays open.
                            if (call != null) {
                                call.enqueue(new FeedbackCallback(this));
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("pref");
                        throw null;
                    }
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(requireContext(), "Please Enter Some Details to Help us.", 0).show();
                return;
            }
            Toast.makeText(requireContext(), "Please Select an Option", 0).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 16 is SOFT_INPUT_ADJUST_RESIZE, so the dialog resizes for the keyboard while
                // resumed; onPause sets it back to 0.
                window.setSoftInputMode(16);
            }
        }
    }

    /**
     * The framework needs a no-argument constructor to recreate the fragment.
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
                window.setSoftInputMode(0);
            }
        }
    }

    public static final class Companion {
    }
}

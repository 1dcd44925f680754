package video.master.downloader.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ads.AdDismissListener;
import ads.BannerAdLoader;
import ads.NativeAdLoader;

import app.core.AdConstants;
import app.core.Preferences;
import app.handlers.PrivateFolderBackClickListener;
import app.handlers.PrivateFolderOrDismissClickListener;

import databinding.ActivityPrivateFolderBinding;

import kotlin.jvm.internal.Intrinsics;

import video.master.downloader.R;
import video.master.downloader.ui.pinView.PinView;
import video.master.downloader.utlis.BaseActivity;
import video.master.downloader.utlis.UtilFunction;

/**
 * PIN entry screen. With type "modify", a correct PIN opens CreatePINActivity to change it.
 * Otherwise a correct PIN opens the private file list.
 */
public final class PrivateFolderActivity
        extends BaseActivity implements AdDismissListener
{

    public ActivityPrivateFolderBinding binding;

    /**
     * Stays "default" unless the launch intent carries a "type" extra. Only "modify" changes
     * behaviour.
     */
    public String type;


    /**
     * Both are filled from setting values in onCreate and only decide which ad, if any, is loaded.
     * An empty string means none.
     */
    public String storedPin;

    public String storedSecurityPin;

    public static final int defaultFlag;

    static
    {
        defaultFlag = 0;
    }

    public PrivateFolderActivity()
    {
        type = "default";
        storedPin = "";
        storedSecurityPin = "";
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_private_folder, null, false);
        // adView is reused as the ID of the current lookup. If a lookup fails, it names the
        // missing view in the exception at the end.
        int adView = R.id.adView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, adView);
        if (linearLayout != null)
        {
            adView = R.id.ivBack;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, adView);
            if (imageView != null)
            {
                adView = R.id.ivLock;
                ImageView lockImageView = (ImageView) ViewBindings.findChildViewById(inflate, adView);
                if (lockImageView != null)
                {
                    adView = R.id.linearLayout3;
                    // The layout must contain this view, although the binding does not keep it.
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, adView);
                    if (relativeLayout != null)
                    {
                        adView = R.id.pinView;
                        PinView pinView = (PinView) ViewBindings.findChildViewById(inflate, adView);
                        if (pinView != null)
                        {
                            adView = R.id.tvPINTitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, adView);
                            if (textView != null)
                            {
                                adView = R.id.tvPro;
                                TextView proTextView = (TextView) ViewBindings.findChildViewById(inflate, adView);
                                if (proTextView != null)
                                {
                                    adView = R.id.tvTitle;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(inflate, adView);
                                    if (titleTextView != null)
                                    {
                                        final ConstraintLayout root = (ConstraintLayout) inflate;
                                        binding = new ActivityPrivateFolderBinding(root, linearLayout, imageView, pinView, textView, proTextView, titleTextView);

                                        // Must be set before the getPrefs() calls below.
                                        prefs = new Preferences(this);
                                        ActivityPrivateFolderBinding binding = this.binding;
                                        if (binding == null)
                                        {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        setContentView(binding.root);
                                        // onResume repeats the hide, so pro status gained while
                                        // this screen was in the background also removes the
                                        // label.
                                        if (getPrefs().isPro())
                                        {
                                            ActivityPrivateFolderBinding binding2 = this.binding;
                                            if (binding2 == null)
                                            {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // 8 is View.GONE and 0 is View.VISIBLE.
                                            binding2.tvPro.setVisibility(8);
                                        } else
                                        {
                                            ActivityPrivateFolderBinding binding3 = this.binding;
                                            if (binding3 == null)
                                            {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            binding3.tvPro.setVisibility(0);
                                        }

                                        ActivityPrivateFolderBinding binding4 = this.binding;
                                        if (binding4 == null)
                                        {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding4.tvPro.setOnClickListener(new PrivateFolderOrDismissClickListener(this, 0));


                                        UtilFunction.Companion companion = UtilFunction.Companion;
                                        AdConstants adConstants = AdConstants.INSTANCE;
                                        String pinScreenKey = AdConstants.SCREEN_PRIVATE_FOLDER;
                                        String pinKey = AdConstants.BANNER;
                                        this.storedPin = companion.getSettingValue(pinScreenKey, pinKey);
                                        companion.getAdType(pinScreenKey, pinKey);

                                        String secPinKey = AdConstants.NATIVE;
                                        this.storedSecurityPin = companion.getSettingValue(pinScreenKey, secPinKey);
                                        companion.getAdType(pinScreenKey, secPinKey);

                                        // A native ad takes precedence over a banner ad
                                        if (storedSecurityPin.length() > 0) {
                                            ActivityPrivateFolderBinding binding2 = this.binding;
                                            if (binding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            final LinearLayout adLayout = binding2.adView;
                                            Intrinsics.checkNotNullExpressionValue(adLayout, "binding.adView");
                                            NativeAdLoader nativeAdLoader = new NativeAdLoader(this, adLayout, "small_template", pinScreenKey);
                                        } else {
                                           // A banner loads only when the security-pin value is
                                           // empty and the pin value is not. With both empty, no
                                           // ad is loaded.
                                           if( storedPin.length() > 0){
                                               ActivityPrivateFolderBinding binding2 = this.binding;
                                               if (binding2 == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                               }
                                               final LinearLayout adLayout = binding2.adView;
                                               Intrinsics.checkNotNullExpressionValue(adLayout, "binding.adView");
                                               BannerAdLoader bannerAdLoader = new BannerAdLoader(this, adLayout, pinScreenKey);
                                           }

                                        }

                                        if (getIntent().hasExtra("type"))
                                        {
                                            String stringExtra = getIntent().getStringExtra("type");
                                            // Throws if the extra is present but holds null.
                                            Intrinsics.checkNotNull(stringExtra);
                                            this.type = stringExtra;
                                        }

                                        // Any other type keeps the default titles and opens the
                                        // file list on success.
                                        if ( this.type.equals( "modify" ) )
                                        {
                                            ActivityPrivateFolderBinding binding2 = this.binding;
                                            if (binding2 == null)
                                            {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            binding2.tvPinTitle.setText(getString(R.string.eneter_current_pin));
                                            ActivityPrivateFolderBinding binding3 = this.binding;
                                            if (binding3 == null)
                                            {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            binding3.tvTitle.setText(getString(R.string.modify_pin));
                                        }


                                        ActivityPrivateFolderBinding binding5 = this.binding;
                                        if (binding5 == null)
                                        {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding5.ivBack.setOnClickListener(new PrivateFolderBackClickListener(this));


                                        ActivityPrivateFolderBinding binding6 = this.binding;
                                        if (binding6 == null)
                                        {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding6.pinView.addTextChangedListener(new TextWatcher()
                                        {
                                            @Override
                                            public final void beforeTextChanged(CharSequence s, int start, int count, int after)
                                            {
                                            }

                                            @Override
                                            public final void onTextChanged(CharSequence s, int start, int before, int count)
                                            {
                                                Intrinsics.checkNotNullParameter(s, "s");
                                            }

                                            @Override
                                            public final void afterTextChanged(Editable editable)
                                            {
                                                Intent intent;
                                                Context context;
                                                Intrinsics.checkNotNull(editable);
                                                // A complete 4-digit PIN is compared with the stored one
                                                if (editable.length() == 4)
                                                {

                                                    Preferences prefs1 = getPrefs();
                                                    AdConstants adConstants = AdConstants.INSTANCE;
                                                    // checkNotNull throws if "privateSecurePIN" was
                                                    // never stored, so this screen expects a PIN to
                                                    // exist already.
                                                    String storedSecurePinEncoded = prefs1.getString("privateSecurePIN");

                                                    Intrinsics.checkNotNull(storedSecurePinEncoded);


                                                    // The typed text is compared with the stored value
                                                    // exactly as it was saved.
                                                    if ( Intrinsics.areEqual(storedSecurePinEncoded, editable.toString() ) )
                                                    {
                                                        if ( Intrinsics.areEqual(type , "modify" ) )
                                                        {
                                                            context = PrivateFolderActivity.this;
                                                            intent = new Intent(PrivateFolderActivity.this, CreatePINActivity.class).putExtra("type", "modify");
                                                        } else
                                                        {
                                                            context = PrivateFolderActivity.this;
                                                            intent = new Intent(PrivateFolderActivity.this, PrivateFileListActivity.class);
                                                        }
                                                        context.startActivity(intent);
                                                        // Finishing after the start means back from the next
                                                        // screen skips PIN entry.
                                                        PrivateFolderActivity.this.finish();
                                                        return;
                                                    }
                                                }

                                                // For a 4-character entry this runs only after a
                                                // mismatch above, since a match has already
                                                // returned.
                                                if (editable.length() == 4) {
                                                    Preferences prefs2 = getPrefs();
                                                    AdConstants adConstants = AdConstants.INSTANCE;
                                                    String storedSecurePinEncoded = prefs2.getString("privateSecurePIN");
                                                    Intrinsics.checkNotNull(storedSecurePinEncoded);

                                                    if (!Intrinsics.areEqual(storedSecurePinEncoded, editable.toString())){
                                                        Toast.makeText(PrivateFolderActivity.this, "The Entered Pin is not Correct.Please Try Again!", Toast.LENGTH_SHORT).show();
                                                        ActivityPrivateFolderBinding binding = PrivateFolderActivity.this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Clearing the field calls this watcher again with
                                                        // empty text, which matches neither length check and
                                                        // does nothing.
                                                        binding.pinView.setText("");
                                                    }
                                                }
                                            }

                                        });
                                        return;

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from activity_private_folder.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(adView)));
    }

    @Override
    public final void onAdDismissed()
    {
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // This only hides the label. A non-pro user keeps the visibility set in onCreate.
        if (getPrefs().isPro())
        {
            ActivityPrivateFolderBinding binding = this.binding;
            if (binding != null)
            {
                binding.tvPro.setVisibility( 8 );
                return;
            } else
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

        }
    }


    @Override
    public final void onStop()
    {
        super.onStop();
    }


}

/*
 * Guards the private folder with a 4-digit PIN. onCreate binds the layout, shows the pro label
 * only for non-pro users, loads a native or banner ad into adView based on the screen's ad
 * settings, and reads an optional "type" extra. A text watcher on the PIN view compares each
 * complete entry with the stored "privateSecurePIN". A match opens either PIN modification or the
 * private file list and finishes this screen; a mismatch shows a toast and clears the field.
 * onResume hides the pro label once the user is pro.
 */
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

public final class PrivateFolderActivity
        extends BaseActivity implements AdDismissListener
{

    /**
     * Null until onCreate builds it; onResume throws if it runs without it.
     */
    public ActivityPrivateFolderBinding binding;

    /**
     * Defaults to "default". Only the value "modify" changes behaviour: it switches the titles and
     * sends a matching PIN to CreatePINActivity.
     */
    public String type;


    /**
     * Both IDs start empty and are overwritten from the screen's ad settings in onCreate; an empty
     * string means that kind of ad is not loaded.
     */
    public String bannerAdId;

    public String nativeAdId;

    public PrivateFolderActivity()
    {
        type = "default";
        bannerAdId = "";
        nativeAdId = "";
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
        final View view = this.getLayoutInflater().inflate(R.layout.activity_private_folder, null, false);
        // missingId is reused as the ID of the current lookup. If a lookup fails, it names the
        // missing view in the exception at the end.
        int missingId = R.id.adView;
        LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
        if (adView != null)
        {
            missingId = R.id.ivBack;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (backButton != null)
            {
                missingId = R.id.ivLock;
                ImageView lockImageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (lockImageView != null)
                {
                    missingId = R.id.linearLayout3;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
                    if (relativeLayout != null)
                    {
                        missingId = R.id.pinView;
                        PinView pinView = (PinView) ViewBindings.findChildViewById(view, missingId);
                        if (pinView != null)
                        {
                            missingId = R.id.tvPINTitle;
                            TextView pinTitleTextView = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (pinTitleTextView != null)
                            {
                                missingId = R.id.tvPro;
                                TextView proTextView = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (proTextView != null)
                                {
                                    missingId = R.id.tvTitle;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (titleTextView != null)
                                    {
                                        final ConstraintLayout root = (ConstraintLayout) view;
                                        // Built only once every lookup above has succeeded, so all
                                        // binding fields are non-null.
                                        binding = new ActivityPrivateFolderBinding(root, adView, backButton, pinView, pinTitleTextView, proTextView, titleTextView);

                                        // prefs is assigned here, ahead of the getPrefs() calls
                                        // that follow.
                                        prefs = new Preferences(this);
                                        setContentView(binding.rootView);
                                        // Pro users never see the upgrade label; others get a
                                        // clickable one.
                                        if (getPrefs().isPro())
                                        {
                                            binding.tvPro.setVisibility(View.GONE);
                                        } else
                                        {
                                            binding.tvPro.setVisibility(View.VISIBLE);
                                        }

                                        binding.tvPro.setOnClickListener(new PrivateFolderOrDismissClickListener(this, 0));


                                        UtilFunction.Companion companion = UtilFunction.Companion;
                                        String screenKey = AdConstants.SCREEN_PRIVATE_FOLDER;
                                        String bannerKey = AdConstants.BANNER;
                                        this.bannerAdId = companion.getSettingValue(screenKey, bannerKey);
                                        companion.getAdType(screenKey, bannerKey);

                                        String nativeKey = AdConstants.NATIVE;
                                        this.nativeAdId = companion.getSettingValue(screenKey, nativeKey);
                                        companion.getAdType(screenKey, nativeKey);

                                        // A native ad takes precedence over a banner ad
                                        if (nativeAdId.length() > 0) {
                                            // With both IDs non-empty, only the native
                                            // small_template ad loads. With only the banner ID
                                            // non-empty, the banner loads. With both empty nothing
                                            // loads and adView stays as inflated.
                                            new NativeAdLoader(this, binding.adView, "small_template", screenKey);
                                        } else {
                                           if( bannerAdId.length() > 0){
                                               new BannerAdLoader(this, binding.adView, screenKey);
                                           }

                                        }

                                        // Without the extra, type keeps its default. If the extra
                                        // is present but not a string, getStringExtra returns null
                                        // and checkNotNull throws.
                                        if (getIntent().hasExtra("type"))
                                        {
                                            String stringExtra = getIntent().getStringExtra("type");
                                            Intrinsics.checkNotNull(stringExtra);
                                            this.type = stringExtra;
                                        }

                                        // Any other value, including the default, keeps the
                                        // layout's texts for plain unlocking.
                                        if ( this.type.equals( "modify" ) )
                                        {
                                            binding.tvPinTitle.setText(getString(R.string.eneter_current_pin));
                                            binding.tvTitle.setText(getString(R.string.modify_pin));
                                        }


                                        binding.ivBack.setOnClickListener(new PrivateFolderBackClickListener(this));


                                        // The listener is added after type is set, so every check
                                        // inside it sees the final mode.
                                        binding.pinView.addTextChangedListener(new TextWatcher()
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

                                                    Preferences preferences = getPrefs();
                                                    String storedPin = preferences.getString("privateSecurePIN");

                                                    // A null stored PIN makes checkNotNull throw as soon
                                                    // as four characters are entered.
                                                    Intrinsics.checkNotNull(storedPin);


                                                    if ( Intrinsics.areEqual(storedPin, editable.toString() ) )
                                                    {
                                                        // type is read when the fourth digit arrives.
                                                        // "modify" forwards to CreatePINActivity with the
                                                        // same "type" extra; anything else opens the private
                                                        // file list.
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
                                                        // finish() takes this screen off the back stack, so
                                                        // pressing back on the next screen does not return
                                                        // to the PIN prompt.
                                                        PrivateFolderActivity.this.finish();
                                                        return;
                                                    }
                                                }

                                                // A match has already returned above, so this block
                                                // runs only for a complete PIN that differs. Other
                                                // lengths, e.g. 3 digits while typing, do nothing.
                                                if (editable.length() == 4) {
                                                    Preferences preferences = getPrefs();
                                                    String storedPin = preferences.getString("privateSecurePIN");
                                                    Intrinsics.checkNotNull(storedPin);

                                                    if (!Intrinsics.areEqual(storedPin, editable.toString())){
                                                        Toast.makeText(PrivateFolderActivity.this, "The Entered Pin is not Correct.Please Try Again!", Toast.LENGTH_SHORT).show();
                                                        // Clearing triggers afterTextChanged again with
                                                        // length 0, which matches neither block, so the
                                                        // reset does not loop.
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
        // Thrown when any of the eight lookups fails; missingId still holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onAdDismissed()
    {
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Only hides the label, so a pro status gained while the screen was away takes effect on
        // return; the label is never shown again here.
        if (getPrefs().isPro())
        {
            ActivityPrivateFolderBinding binding = this.binding;
            if (binding != null)
            {
                binding.tvPro.setVisibility(View.GONE);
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

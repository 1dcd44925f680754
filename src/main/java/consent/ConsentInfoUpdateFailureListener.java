package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.handlers.SplashInterstitialCallback;
import video.master.downloader.activity.SplashNewActivity;

/** The consent information could not be updated: the splash goes on without a consent form. */
public final class ConsentInfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashNewActivity activity;

    public ConsentInfoUpdateFailureListener(SplashNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        new SplashInterstitialCallback(activity).onConsentFormDismissed(error);
    }
}

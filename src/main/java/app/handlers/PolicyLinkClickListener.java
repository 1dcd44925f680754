/*
 * Sends the policy address stored in the app's string resources as an ACTION_VIEW intent, so
 * whichever installed app handles that URI opens it.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;

// Opens the policy page in a browser.
public final class PolicyLinkClickListener implements View.OnClickListener {
    public final ActivityUpgradePlan activity;

    @Override
    public final void onClick(View view) {
        String string = activity.getString(R.string.policyURL);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.policyURL)");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(string));
        // startActivity throws ActivityNotFoundException if no installed app can handle the
        // intent, and nothing in this method catches it.
        activity.startActivity(intent);
    }

    public PolicyLinkClickListener(ActivityUpgradePlan activityUpgradePlan) {
        activity = activityUpgradePlan;
    }
}

/*
 * Guards the premium switch on SettingActivity. Turning it off always disables the option, and
 * turning it on enables it only for a purchased user. For any other user the switch is reset and
 * the upgrade screen opens.
 */
package app.handlers;

import android.content.Intent;
import android.widget.CompoundButton;

import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingActivity settingActivity = this.activity;
        int flag = SettingActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        if (!z) {
            settingActivity.getPrefs().setPremiumOptionEnabled(false);
        } else if (settingActivity.getPrefs().isPurchased()) {
            settingActivity.getPrefs().setPremiumOptionEnabled(true);
        } else {
            // Only purchased users may turn this option on
            settingActivity.getBinding().swAdsBlock.setChecked(false);
            // If this listener is the one on swAdsBlock, the setChecked(false) above calls it
            // again with false, which stores the option as disabled before the upgrade screen
            // opens.
            settingActivity.startActivity(new Intent(settingActivity, ActivityUpgradePlan.class));
        }
    }
}

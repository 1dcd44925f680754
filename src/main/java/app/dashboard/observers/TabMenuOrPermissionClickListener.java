/*
 * One click handler class serves two screens, chosen by kind. Kind 0 opens the tab menu sheet from
 * a TabFragment. Any other value closes an AskPermissionsSheet and asks for runtime permissions
 * through Dexter, with results going to a new PermissionsListener. The fragment must match its
 * kind, or the cast throws ClassCastException.
 */
package app.dashboard.observers;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;

import databinding.FragmentTabBinding;

import sheets.AskPermissionsSheet;
import sheets.PermissionsListener;
import sheets.TabMenuSheet;

import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.ButtonEnableTimer;

import kotlin.jvm.internal.Intrinsics;

public final class TabMenuOrPermissionClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public TabMenuOrPermissionClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TabFragment tabFragment = (TabFragment) this.fragment;
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");

                // The timer is started before the menu button is made unclickable. A null binding
                // then throws, after the timer has already started.
                new ButtonEnableTimer(tabFragment).start();
                FragmentTabBinding binding = tabFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.menuButton.setClickable(false);
                // The sheet is shown only while the fragment is added, which requireActivity
                // needs, and only when a tab listener is set for the sheet to report to.
                if (tabFragment.isAdded() && tabFragment.isAdded()) {
                    TabListCallback tabListCallback = tabFragment.tabListener;
                    DialogFragment tabMenuSheet = tabListCallback != null ? new TabMenuSheet(tabFragment, tabListCallback) : null;
                    if (tabMenuSheet != null) {
                        // The sheet is added to the activity's fragment manager under the tag
                        // "fragment1".
                        tabMenuSheet.show(tabFragment.requireActivity().getSupportFragmentManager(), "fragment1");
                        return;
                    }
                    return;
                }
                return;
            default:
                AskPermissionsSheet askPermissionsSheet = (AskPermissionsSheet) this.fragment;
                Intrinsics.checkNotNullParameter(askPermissionsSheet, "this$0");
                askPermissionsSheet.dismiss();
                // Android 13 and later also need the media and notification permissions
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    // This list has ten permissions: the six in the older list plus the three
                    // READ_MEDIA permissions and POST_NOTIFICATIONS.
                    Dexter.withContext(askPermissionsSheet.requireContext()).withPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionsListener()).check();
                    return;
                } else {
                    // Below Android 13, the request lists camera, audio recording, external
                    // storage read and write, and both location levels.
                    Dexter.withContext(askPermissionsSheet.requireContext()).withPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionsListener()).check();
                    return;
                }
        }
    }
}

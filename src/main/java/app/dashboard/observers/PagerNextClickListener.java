package app.dashboard.observers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import adapter.HomePagerAdapter;

import databinding.FragmentNativeBinding;

import video.master.downloader.model.GetHomeModel;
import video.master.downloader.utlis.AppConfigNew;
import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the pager one page forward, then refreshes the indicators.
 */
public final class PagerNextClickListener implements View.OnClickListener {
    public final HomePagerAdapter adapter;
    public final TabFragment tabFragment;

    public PagerNextClickListener(TabFragment tabFragment, HomePagerAdapter adapter) {
        this.tabFragment = tabFragment;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Integer num;
        TabFragment tabFragment = this.tabFragment;
        HomePagerAdapter adapter = this.adapter;
        TabFragment.Companion companion = TabFragment.CompanionObject;
        Intrinsics.checkNotNullParameter(tabFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter2");

        LinearLayoutManager linearLayoutManager = tabFragment.layoutManager;
        if (linearLayoutManager != null) {
            num = Integer.valueOf(linearLayoutManager.findFirstVisibleItemPosition());
        } else {
            num = null;
        }

        AppConfigNew.Companion companion2 = AppConfigNew.Companion;
        ArrayList<GetHomeModel> arrayList = AppConfigNew.homeModels;

        // Eight items per page
        double size = arrayList != null ? arrayList.size() : 0;
        // The page count rounds up. For example, 17 models give ceil(17 / 8) = 3 pages. No models
        // give 0, so the pager never moves.
        int ceil = (int) Math.ceil(size / 8);
        // A null or -1 index, or the last page, also leaves the pager where it is.
        if (num != null && num.intValue() != -1 && num.intValue() < ceil - 1) {
            FragmentNativeBinding fragmentNativeBinding = tabFragment.binding;
            Intrinsics.checkNotNull(fragmentNativeBinding);
            fragmentNativeBinding.pager.smoothScrollToPosition(num.intValue() + 1);
            // Runs 200 ms later on the main thread, after the page change has been requested.
            new Handler(Looper.getMainLooper()).postDelayed(new DotIndicatorUpdater(tabFragment, adapter), 200);
        }
    }
}

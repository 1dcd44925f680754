/*
 * Runnable that keeps the TabFragment's pager decorations in step with its scroll position. It
 * reads the first visible item from the fragment's layout manager and shows the arrow view only at
 * position 0. It then asks the HomePagerAdapter to redraw the dot row for that position.
 * PagerNextClickListener posts it 200 ms after starting a smooth scroll, so it reads the new
 * position.
 */
package app.dashboard.observers;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.HomePagerAdapter;

import databinding.FragmentTabBinding;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DotIndicatorUpdater implements Runnable {
    public final HomePagerAdapter adapter;
    public final TabFragment tabFragment;

    public DotIndicatorUpdater(TabFragment tabFragment, HomePagerAdapter adapter) {
        this.tabFragment = tabFragment;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        Integer firstVisible;
        TabFragment tabFragment = this.tabFragment;
        HomePagerAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(tabFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter2");

        LinearLayoutManager linearLayoutManager = tabFragment.layoutManager;
        if (linearLayoutManager != null) {
            // With no visible items, RecyclerView reports -1 here. That hides the arrow, and -1 is
            // still passed on to addDotIndicators.
            firstVisible = Integer.valueOf(linearLayoutManager.findFirstVisibleItemPosition());
        } else {
            firstVisible = null;
        }

        // The arrow is only shown on the first page
        if (firstVisible == null || firstVisible.intValue() != 0) {
            // Each binding access throws if the view is gone.
            FragmentTabBinding binding = tabFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.arrowView.setVisibility(View.GONE);
        } else {
            FragmentTabBinding binding = tabFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.arrowView.setVisibility(View.VISIBLE);
        }

        // With no layout manager, the dots are left as they are and only the arrow is hidden.
        if (firstVisible != null) {
            int intValue = firstVisible.intValue();
            FragmentTabBinding binding = tabFragment.binding;
            Intrinsics.checkNotNull(binding);
            LinearLayout linearLayout = binding.dotLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "_binding!!.dotLayout");

            Activity activity = tabFragment.fragmentActivity;
            if (activity != null) {
                adapter.addDotIndicators(linearLayout, intValue, activity);
            } else {
                // A missing fragmentActivity ends the run with an
                // UninitializedPropertyAccessException, so the throw after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("fragmentActivity");
                throw null;
            }
        }
    }
}

package app.dashboard.observers;

import android.view.View;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the fragment's voice input on every click, ignoring the view. SecondActionClickListener
 * does exactly the same.
 */
public final class FirstActionClickListener implements View.OnClickListener {
    public final TabFragment tabFragment;

    public FirstActionClickListener(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public final void onClick(View view) {
        TabFragment tabFragment = this.tabFragment;
        TabFragment.Companion companion = TabFragment.CompanionObject;
        Intrinsics.checkNotNullParameter(tabFragment, "this$0");

        tabFragment.startVoiceInput();
    }
}

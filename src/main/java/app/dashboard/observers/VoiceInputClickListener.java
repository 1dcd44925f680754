/*
 * Forwards each click on the view to the held TabFragment's startVoiceInput, after checking that
 * the fragment reference is not null.
 */
package app.dashboard.observers;

import android.view.View;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the fragment's voice input on every click, ignoring the view.
 */
public final class VoiceInputClickListener implements View.OnClickListener {
    public final TabFragment tabFragment;

    public VoiceInputClickListener(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public final void onClick(View view) {
        TabFragment tabFragment = this.tabFragment;
        // Throws if the listener was built with a null fragment, before any voice input starts.
        Intrinsics.checkNotNullParameter(tabFragment, "this$0");

        tabFragment.startVoiceInput();
    }
}

package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

import viewsupport.InsetsListener;
import viewsupport.InsetsWrapper;

public final class MarginInsetsListener implements InsetsListener {
    public final ViewGroup.MarginLayoutParams layoutParams;

    public final int baseLeftMargin;

    public final int baseRightMargin;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams layoutParams, int baseLeftMargin, int baseRightMargin) {
        this.layoutParams = layoutParams;
        this.baseLeftMargin = baseLeftMargin;
        this.baseRightMargin = baseRightMargin;
    }

    @Override // viewsupport.InsetsListener
    public final InsetsWrapper onApplyInsets(View view, InsetsWrapper insets) {
        ViewGroup.MarginLayoutParams layoutParams = this.layoutParams;
        int baseLeftMargin = this.baseLeftMargin;
        int baseRightMargin = this.baseRightMargin;
        int searchViewInit = SearchView.M;
        // Margins are rebuilt from the base values each time, so repeated insets never accumulate.
        // For example, base 16 plus a left inset of 24 gives 40.
        layoutParams.leftMargin = baseLeftMargin + insets.getLeftInset();
        layoutParams.rightMargin = baseRightMargin + insets.getRightInset();
        // The insets are passed on unconsumed.
        return insets;
    }
}

/*
 * Window insets listener that sets the left and right margins of the given layout params to a
 * fixed base plus the system window inset on that side. It returns the insets unchanged.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class MarginInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewGroup.MarginLayoutParams layoutParams;

    public final int baseLeftMargin;

    public final int baseRightMargin;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams layoutParams, int baseLeftMargin, int baseRightMargin) {
        this.layoutParams = layoutParams;
        this.baseLeftMargin = baseLeftMargin;
        this.baseRightMargin = baseRightMargin;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Each margin is computed from the stored base every time, so repeated inset dispatches
        // never accumulate. For example, a base of 16 with a left inset of 24 always gives 40.
        layoutParams.leftMargin = baseLeftMargin + insets.getSystemWindowInsetLeft();
        layoutParams.rightMargin = baseRightMargin + insets.getSystemWindowInsetRight();
        return insets;
    }
}

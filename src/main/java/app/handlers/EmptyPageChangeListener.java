package app.handlers;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener whose three callbacks all do nothing.
 */
public final class EmptyPageChangeListener implements ViewPager.h_2 {
    @Override
    public final void b(int state) {
    }

    @Override
    public final void c(int position) {
    }

    @Override
    public final void d(int position, float offset) {
    }
}

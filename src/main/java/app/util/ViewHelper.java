package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.util.c_2;

import h9.e_2;
import h9.h_2;

import hb.j0_2;

import x8.e0_2;

import xa.l_2;

/**
 * Static helpers for child-view lookup, duration conversion, adapter choice and syncing an h_2
 * background.
 */
public class ViewHelper {
    /**
     * Searches only the children, never view itself, and returns the first match in child order.
     * Returns null when view is not a ViewGroup or no child subtree holds the id.
     */
    public static View findChildViewById(View view, int id) {
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View findViewById = ((ViewGroup) view).getChildAt(i).findViewById(id);
                if (findViewById != null) {
                    return findViewById;
                }
            }
        }
        return null;
    }

    /**
     * Argument order matters: the target's j converts from the source's j, so swapping unit and
     * convertTo inverts the result.
     */
    public static final long convertDuration(long duration, c_2 unit, c_2 convertTo) {
        l_2.f(unit, "sourceUnit");
        l_2.f(convertTo, "targetUnit");
        return convertTo.j.convert(duration, unit.j);
    }

    /**
     * Only viewType 1 yields e_2. Any other value, 0 or not, yields a new h9.l_2.
     */
    public static j0_2 createAdapter(int viewType) {
        if (viewType != 0) {
            return viewType != 1 ? new h9.l_2() : new e_2();
        }
        return new h9.l_2();
    }

    /**
     * No-op unless the background is an h_2. A null background also fails instanceof.
     */
    public static void setDrawableProgress(View target, float progress) {
        Drawable background = target.getBackground();
        h_2 shapeDrawable = background instanceof h_2 ? (h_2) background : null;
        if (shapeDrawable != null) {
            shapeDrawable.o(progress);
        }
    }

    public static void updateDrawableProgress(View view) {
        Drawable drawable = view.getBackground();
        h_2 shapeDrawable = drawable instanceof h_2 ? (h_2) drawable : null;
        if (shapeDrawable != null) {
            syncDrawableProgress(view, shapeDrawable);
        }
    }

    /**
     * Writes m and calls A() only when overlay exists, its flag a is set and the value changed.
     * This keeps repeated calls from calling A() again.
     */
    public static void syncDrawableProgress(View view, h_2 drawble) {
        u8.a_2 overlay = drawble.j.b;
        if (overlay != null && overlay.a) {
            float identifier = e0_2.g(view);
            if (drawble.j.m != identifier) {
                drawble.j.m = identifier;
                drawble.A();
            }
        }
    }
}

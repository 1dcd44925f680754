package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import com.google.android.material.shape.CornerTreatment;

import com.google.android.material.internal.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers for child-view lookup, duration conversion, corner treatment choice and syncing a MaterialShapeDrawable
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
     * Argument order matters: the target's TimeUnit converts from the source's TimeUnit, so swapping unit and
     * convertTo inverts the result.
     */
    public static final long convertDuration(long duration, DurationUnit unit, DurationUnit convertTo) {
        Intrinsics.checkNotNullParameter(unit, "sourceUnit");
        Intrinsics.checkNotNullParameter(convertTo, "targetUnit");
        return DurationUnitKt.toTimeUnit(convertTo).convert(duration, DurationUnitKt.toTimeUnit(unit));
    }

    /**
     * Only cornerFamily 1 yields CutCornerTreatment. Any other value, 0 or not, yields a new RoundedCornerTreatment.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        if (cornerFamily != 0) {
            return cornerFamily != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    /**
     * No-op unless the background is a MaterialShapeDrawable. A null background also fails instanceof.
     */
    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        MaterialShapeDrawable shapeDrawable = background instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) background : null;
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(elevation);
        }
    }

    public static void setParentAbsoluteElevation(View view) {
        Drawable drawable = view.getBackground();
        MaterialShapeDrawable shapeDrawable = drawable instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) drawable : null;
        if (shapeDrawable != null) {
            setParentAbsoluteElevation(view, shapeDrawable);
        }
    }

    /**
     * Sets the parent elevation only when the elevation overlay is enabled and the value changed.
     * This keeps repeated calls from updating the shadow again.
     */
    public static void setParentAbsoluteElevation(View view, MaterialShapeDrawable drawable) {
        if (drawable.isElevationOverlayEnabled()) {
            float elevation = ViewUtils.getParentAbsoluteElevation(view);
            if (drawable.getParentAbsoluteElevation() != elevation) {
                drawable.setParentAbsoluteElevation(elevation);
            }
        }
    }
}

/*
 * Builds color state lists and colors whose alpha is raised for interactive states.
 * createStateList maps a source list's selected, focused and default states to colors taken from
 * that source at other states. Each of those colors passes through colorForStateAlpha, which
 * doubles the alpha and caps it at 255. hasInteractiveState tests a state array for enabled plus
 * focused, pressed or hovered. nonNullStateList replaces a null list with a transparent one.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public final class StateListHelper {
    public static final int[] pressedState = {android.R.attr.state_pressed};
    public static final int[] focusedState = {android.R.attr.state_focused};
    public static final int[] selectedState = {android.R.attr.state_selected};
    public static final int[] selectedPressedState = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] enabledPressedState = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    /**
     * ColorStateList uses the first spec that matches, so a view that is both selected and focused
     * gets the selected color. StateSet.NOTHING matches anything and must stay last.
     */
    public static ColorStateList createStateList(ColorStateList color) {
        return new ColorStateList(
                new int[][]{selectedState, focusedState, StateSet.NOTHING},
                new int[]{
                        colorForStateAlpha(color, selectedPressedState),
                        colorForStateAlpha(color, focusedState),
                        colorForStateAlpha(color, pressedState),
                }
        );
    }

    /**
     * A null input becomes a single transparent color (0). Any other list is returned as it is,
     * whatever the platform version or alpha.
     */
    public static ColorStateList nonNullStateList(ColorStateList current) {
        if (current == null) {
            return ColorStateList.valueOf(0);
        } else if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
                || (Color.alpha(current.getDefaultColor()) != 0)) {
            return current;
        } else {
            return current;
        }
    }

    /**
     * Both flags are needed: {enabled, pressed} gives true, while {pressed} alone or {enabled}
     * alone gives false. Other states are ignored.
     */
    public static boolean hasInteractiveState(int[] states) {
        boolean enabled = false;
        boolean active = false;
        
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused 
                      || state == android.R.attr.state_pressed 
                      || state == android.R.attr.state_hovered) {
                active = true;
            }
        }
        return enabled && active;
    }

    /**
     * Example: a color with alpha 64 comes back with alpha 128, and alpha 200 would give 400,
     * capped at 255. A null list yields transparent, which stays transparent after doubling.
     */
    public static int colorForStateAlpha(ColorStateList color, int[] stateSet) {
        int baseColor = (color != null) ? color.getColorForState(stateSet, color.getDefaultColor()) : Color.TRANSPARENT;
        return ColorUtils.setAlphaComponent(
                baseColor, 
                Math.min(2 * Color.alpha(baseColor), 255));
    }
}

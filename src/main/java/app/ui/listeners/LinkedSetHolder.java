package app.ui.listeners;

import java.util.LinkedHashSet;

/**
 * Construction leaves no lasting effect, and instances hold no state.
 */
public final class LinkedSetHolder {
    public LinkedSetHolder() {
        // The created sets are not kept.
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        new LinkedHashSet<>();
    }
}

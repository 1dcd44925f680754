package core;

import app.core.AdConstants;

/**
 * The setting names and preference keys under the name some sheets use. Every member is
 * AdConstants' own (inherited), so desktopMode here is the one flag the page menu toggles.
 */
public final class Configs_key_value extends AdConstants {
    public static final Configs_key_value INSTANCE = new Configs_key_value();

    private Configs_key_value() {
    }
}

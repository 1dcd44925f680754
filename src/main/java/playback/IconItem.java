package playback;

/**
 * One entry of the player's icon bar: a drawable and the label shown under it.
 */
public final class IconItem {
    public final int iconRes;
    public final String title;

    public IconItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}

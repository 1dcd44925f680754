package listeners;

/**
 * Actions of the page menu that the tab carries out: "newTab" (open a new Home tab) and
 * "desktopMode" (reload the page in the given mode). The flag is the current desktop mode.
 */
public interface ItemClickListener {
    void Itemclick(String action, boolean desktopMode);
}

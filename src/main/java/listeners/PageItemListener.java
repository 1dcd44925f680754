package listeners;

/**
 * Told which home shortcut was tapped: the index into AppConfigNew.homeModels.
 */
public interface PageItemListener {
    void clickItemForSearch(int position);
}

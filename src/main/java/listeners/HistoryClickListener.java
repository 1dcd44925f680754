package listeners;

/**
 * An action chosen on one row of the history or bookmark list ("showBottomSheet", "newTab", "edit",
 * "share", "copy", "delete"), with the row's position. The rows and sheets report it under several
 * names; all of them reach Itemclick.
 */
public interface HistoryClickListener {
    void Itemclick(String action, int position);

    default void onAction(String action, int position) {
        Itemclick(action, position);
    }

    default void onItemAction(String action, int position) {
        Itemclick(action, position);
    }

    default void onMenuAction(String action, int position) {
        Itemclick(action, position);
    }

    default void onOptionSelected(String action, int position) {
        Itemclick(action, position);
    }

    default void onHistoryOption(String action, int position) {
        Itemclick(action, position);
    }
}

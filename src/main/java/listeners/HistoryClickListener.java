package listeners;

/**
 * An action chosen on one row of the history or bookmark list ("showBottomSheet", "newTab", "edit",
 * "share", "copy", "delete"), with the row's position.
 */
public interface HistoryClickListener {
    void Itemclick(String action, int position);
}

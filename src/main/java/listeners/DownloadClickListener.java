package listeners;

/**
 * Receives a tap on a finished download row: "play" for the row, "menu" for its menu button.
 */
public interface DownloadClickListener {
    void onItemClick(int position, String action);
}

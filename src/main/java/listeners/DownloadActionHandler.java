package listeners;

/**
 * Receives an action on a row of the downloads in progress: "Pause", "Resume", "Cancel" or
 * "OpenWeb", with the row's position.
 */
public interface DownloadActionHandler {
    void onAction(int position, String action);
}

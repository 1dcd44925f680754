package listeners;

/**
 * Told which format of the download sheet's list was chosen (its position in the list).
 */
public interface SizeSelectListener {
    void onFormatSelected(int position);
}

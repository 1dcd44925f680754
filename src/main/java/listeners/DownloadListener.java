package listeners;

/**
 * Receives the download chosen in the download sheet. type is "video" for streams, otherwise the
 * top-level MIME type the sheet found ("" when unknown); fileName is the name to store the file
 * under; originalUrl is the URL the page offered (the master playlist for streams); audioUrl is the
 * chosen format's separate audio playlist, "" when there is none.
 */
public interface DownloadListener {
    void DownloadClick(String url, String type, String fileName, String originalUrl, String audioUrl);
}

package sizes;

/**
 * One format offered by the download sheet: a variant of a stream's master playlist, as the backend
 * listed it, with its estimated size. The list it sits in allows one selected item.
 */
public final class SizeItem {
    public final String playlistID;
    public final Integer bitrate;
    /** The variant's height, shown as "720p". */
    public final Integer resolution;
    public final Integer width;
    /** The variant's own playlist: what is downloaded when this format is chosen. */
    public final String url;
    /**
     * The variant's separate audio playlist, or null when its audio is in the video. The download
     * sheet hands it on with the chosen format as the last argument of DownloadListener.DownloadClick.
     */
    public final String audioUrl;
    /** The master playlist this variant came from. */
    public final String masterUrl;
    /** The estimated size, e.g. "12.5 MB", or "- MB" when the playlist could not be read. */
    public final String sizeInBytes;
    public boolean selected;
    public boolean isFirst;

    public SizeItem(String playlistID, Integer bitrate, Integer height, Integer width, String url, String audioUrl,
                    String masterUrl, String size) {
        this.playlistID = playlistID;
        this.bitrate = bitrate;
        this.resolution = height;
        this.width = width;
        this.url = url;
        this.audioUrl = audioUrl;
        this.masterUrl = masterUrl;
        this.sizeInBytes = size;
    }
}

package video.master.downloader;

/** What Android's build would generate for this app; only the members the code reads. */
public final class BuildConfig
{
    public static final String APPLICATION_ID = "video.master.downloader";
}

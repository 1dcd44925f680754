package video.master.downloader.room.downloads;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database holding table_download, the record of every download. getInstance hands out one
 * shared instance per process, built on the application context.
 */
public abstract class DIDownloadDatabase extends RoomDatabase {
    private static DIDownloadDatabase instance;

    public abstract DownloadDao downloadDao();

    public static synchronized DIDownloadDatabase getInstance(Context context) {
        if (instance == null) {
            Builder<DIDownloadDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), DIDownloadDatabase.class, "di_browser_database_download");
            builder.fallbackToDestructiveMigration();
            // The service, the screens and their handlers write from whatever thread they run on.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}

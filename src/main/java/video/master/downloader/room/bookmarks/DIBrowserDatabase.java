/*
 * Provides one process-wide Room database for bookmarks. Companion.getInstance builds it from the
 * application context on the first call, and later calls return the same object. The static
 * callback runs when the database file is first created and passes the singleton to
 * populateDatabase, which only fetches the DAO, so a new database starts with no rows.
 */
package video.master.downloader.room.bookmarks;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DIBrowserDatabase extends RoomDatabase {
  public static final Companion companion;

  private static DIBrowserDatabase instance;

  private static final RoomDatabase.Callback roomCallback;

  public abstract BookMarksDao bookmarkDao();

  static {
    companion = new Companion();
    roomCallback = new RoomDatabase.Callback() {
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        super.onCreate(db);
        DIBrowserDatabase database = DIBrowserDatabase.instance;
        DIBrowserDatabase.companion.populateDatabase(database);
      }
    };
  }

  /**
   * The private constructor leaves the static block's instance as the only Companion.
   */
  public static final class Companion {
    private Companion() {
      super();
    }

    private final void populateDatabase(DIBrowserDatabase instance) {
      instance.bookmarkDao();
    }

    /**
     * Synchronized on the Companion, so two first callers cannot build two databases.
     */
    public final synchronized DIBrowserDatabase getInstance(Context ctx) {
      if (DIBrowserDatabase.instance == null) {
        // Using the application context keeps the singleton from holding on to a short-lived
        // activity.
        Context applicationContext = ctx.getApplicationContext();
        RoomDatabase.Builder<DIBrowserDatabase> builder = Room.databaseBuilder(applicationContext, DIBrowserDatabase.class, "di_browser_database_bookmark");
        // When the schema version changes with no migration, Room drops and recreates the tables,
        // and saved bookmarks are lost.
        builder.fallbackToDestructiveMigration();
        builder.addCallback(DIBrowserDatabase.roomCallback);
        DIBrowserDatabase.instance = (DIBrowserDatabase) builder.build();
      }

      return DIBrowserDatabase.instance;
    }
  }
}

package video.master.downloader.room.bookmarks;

import android.content.Context;

import i2.r_2;
import i2.s_2;

/**
 * Process-wide singleton; the only instance is created by Companion.getInstance.
 */
public abstract class DIBrowserDatabase extends s_2 {
  public static final Companion companion;

  private static DIBrowserDatabase instance;

  private static final s_2.b_2 roomCallback;

  public abstract BookMarksDao bookmarkDao();

  static {
    companion = new Companion();
    roomCallback = new s_2.b_2() {
      @Override
      public void onCreate(n2.b_2 db) {
        super.onCreate(db);
        Companion companion = DIBrowserDatabase.companion;
        DIBrowserDatabase database = DIBrowserDatabase.instance;
        companion.populateDatabase(database);
      }
    };
  }

  public static final class Companion {
    private Companion() {
      super();
    }

    private final void populateDatabase(DIBrowserDatabase instance) {
      instance.bookmarkDao();
    }

    /**
     * Synchronized so that concurrent first calls build just one database; later calls return the
     * stored instance.
     */
    public final synchronized DIBrowserDatabase getInstance(Context ctx) {
      if (DIBrowserDatabase.instance == null) {
        // The stored singleton keeps the application context, not the caller's context.
        Context applicationContext = ctx.getApplicationContext();
        s_2.a_2 builder = r_2.a(applicationContext, DIBrowserDatabase.class, "di_browser_database_bookmark");
        builder.d();
        builder.a(DIBrowserDatabase.roomCallback);
        DIBrowserDatabase.instance = (DIBrowserDatabase) builder.c();
      }

      return DIBrowserDatabase.instance;
    }
  }
}

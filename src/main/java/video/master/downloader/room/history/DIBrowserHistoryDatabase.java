/*
 * Provides one process-wide history database. getInstance builds it lazily with Room while holding
 * a lock. A creation callback passes the instance to populateDatabase when the database file is
 * first created. Callers reach the data through historyDao.
 */
package video.master.downloader.room.history;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DIBrowserHistoryDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();
    private static DIBrowserHistoryDatabase instance = null;
    /**
     * Shared by every build from getInstance. Room calls its onCreate only when the database file
     * is created, not on later opens.
     */
    private static final Callback roomCallback = new PopulateCallback();

    public abstract HistoryDao historyDao();

    static final class PopulateCallback extends Callback {
        PopulateCallback() {
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
            DIBrowserHistoryDatabase database = DIBrowserHistoryDatabase.instance;
            Companion.populateDatabase(database);
        }
    }

    public static final class Companion {

        private void populateDatabase(DIBrowserHistoryDatabase database) {
            database.historyDao();
        }

        private Companion() {
        }

        public final synchronized DIBrowserHistoryDatabase getInstance(Context ctx) {
            if (DIBrowserHistoryDatabase.instance == null) {
                // The application context is used so the singleton does not keep an activity
                // context reachable.
                Context applicationContext = ctx.getApplicationContext();
                Builder builder = Room.databaseBuilder(applicationContext, DIBrowserHistoryDatabase.class, "di_browser_database");
                // When the schema version changes and no migration is supplied, Room drops and
                // recreates table_history, so the open succeeds but stored history is lost.
                builder.fallbackToDestructiveMigration();
                builder.addCallback(DIBrowserHistoryDatabase.roomCallback);
                DIBrowserHistoryDatabase.instance = (DIBrowserHistoryDatabase) builder.build();
            }
            return DIBrowserHistoryDatabase.instance;
        }
    }
}

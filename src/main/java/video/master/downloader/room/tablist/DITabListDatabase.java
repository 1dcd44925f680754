/*
 * Builds and hands out one Room database for the saved tab list, shared across the process.
 * getInstance creates it on the first call, under the Companion's lock, from the application
 * context, with destructive fallback, main-thread queries allowed and roomCallback attached. Every
 * later call returns that same object. When the database file is first created, roomCallback's
 * onCreate passes the stored instance to populateDatabase, which only obtains the DAO and writes
 * no rows.
 */
package video.master.downloader.room.tablist;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class DITabListDatabase extends RoomDatabase {
    private static DITabListDatabase instance;
    public abstract TabListDao tabListDao();

    public static final Companion companion = new Companion();

    public static final class Companion {
        private final void populateDatabase(DITabListDatabase database) {
            database.tabListDao();
        }

        private Companion() {
        }

        public final synchronized DITabListDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "ctx");
            if (DITabListDatabase.instance == null) {
                // The application context is kept instead of the caller's, so the singleton keeps
                // no Activity alive.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "ctx.applicationContext");
                Builder databaseBuilder = Room.databaseBuilder(applicationContext, DITabListDatabase.class, "di_browser_database_tabList");
                // If the schema version changes and no migration is supplied, Room drops and
                // recreates the table, so saved tabs are lost.
                databaseBuilder.fallbackToDestructiveMigration();
                // Lets the DAO's blocking calls run on the UI thread without Room's thread check
                // throwing.
                databaseBuilder.allowMainThreadQueries();
                databaseBuilder.addCallback(roomCallback);
                DITabListDatabase.instance = (DITabListDatabase) databaseBuilder.build();
            }
            DITabListDatabase database = DITabListDatabase.instance;
            Intrinsics.checkNotNull(database);
            return database;
        }
    }

    // Touches the DAO once the database file has been created.
    private static final Callback roomCallback = new Callback() {

        @Override
        public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
            Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
            super.onCreate(supportSQLiteDatabase);
            // instance is already set here because Room opens the file on first access, not inside
            // build().
            DITabListDatabase instance = DITabListDatabase.instance;
            Intrinsics.checkNotNull(instance);
            DITabListDatabase.companion.populateDatabase(instance);
        }
    };
}

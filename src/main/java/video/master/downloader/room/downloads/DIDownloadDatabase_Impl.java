/*
 * Builds the SQLite open helper that creates, checks and drops table_download for schema version
 * 1, and supplies the table's invalidation tracker, clearing and single DAO. RoomOpenHelper drives
 * the delegate: createAllTables on a new file, onValidateSchema on every open, dropAllTables when
 * a version change has no migration (the builder allows destructive fallback), then onOpen hands
 * the open database to RoomDatabase. downloadDao builds the one DownloadDao_Impl lazily, so every
 * caller of one database instance shares it.
 */
package video.master.downloader.room.downloads;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of DIDownloadDatabase for schema version 1, with table_download (the columns
 * DownloadDao_Impl reads and writes) as its only table.
 */
public final class DIDownloadDatabase_Impl extends DIDownloadDatabase {
    /**
     * Passed to RoomOpenHelper and written into room_master_table at creation; on open Room
     * compares the stored value with this one to notice a schema that changed without a version
     * change.
     */
    private static final String IDENTITY_HASH = "92fb285986c635b539b8ff6c7db1abb8";

    /**
     * Volatile so the unlocked first check in downloadDao sees a DAO that another thread has fully
     * built.
     */
    private volatile DownloadDao _downloadDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1: a file with another version goes through migration, and with no migrations
        // and destructive fallback that means dropAllTables then createAllTables, losing every
        // download record.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // token is the primary key, so each token has at most one row; every column is NOT
                // NULL, and onValidateSchema must describe exactly these columns or opening fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_download` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `token` TEXT NOT NULL, `status` TEXT NOT NULL, `isHidden` INTEGER NOT NULL, `start_time` TEXT NOT NULL, `download_directoryPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileType` TEXT NOT NULL, `totalbyte` INTEGER NOT NULL, `currentbyte` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `currentDuration` INTEGER NOT NULL, `currentProgress` INTEGER NOT NULL, `executionID` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, PRIMARY KEY(`token`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row holding the current hash even if creation
                // runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `table_download`");
                // mCallbacks stays null when the builder adds no callbacks, as getInstance's
                // builder does not.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Storing the database before setting up the invalidation tracker and before user
                // callbacks means both work on the opened connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // The table on disk must equal this description column for column.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 16 matches the 8 TEXT plus 8 INTEGER columns added below.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(16);
                String[] texts = {"title", "url", "token", "status", "start_time", "download_directoryPath", "fileName", "fileType"};
                for (String name : texts) {
                    // Primary-key position 1 only for token and 0 for the rest mirrors PRIMARY
                    // KEY(`token`); notNull true mirrors NOT NULL.
                    columns.put(name, new TableInfo.Column(name, "TEXT", true, name.equals("token") ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                String[] integers = {"isHidden", "totalbyte", "currentbyte", "totalDuration", "currentDuration", "currentProgress", "executionID", "notificationId"};
                for (String name : integers) {
                    columns.put(name, new TableInfo.Column(name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                // Empty foreign-key and index sets: an index or foreign key added on disk alone
                // makes the comparison fail.
                TableInfo expected = new TableInfo("table_download", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "table_download");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Returning false makes Room refuse to open the database and report this text,
                // which prints both descriptions side by side.
                return new RoomOpenHelper.ValidationResult(false, "table_download(video.master.downloader.room.downloads.DownloadDB).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        // The builder's factory makes the platform helper under the database's name, with the
        // delegate wrapper as its callback.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public void clearAllTables() {
        // Only throws when main-thread queries are disallowed; getInstance allows them, so this
        // passes on any thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `table_download`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends so the deletion is checkpointed; VACUUM cannot run
            // inside a transaction, hence the check when called from an outer one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // LiveData queries on table_download are refreshed through this tracker after each write.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "table_download");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The converters DownloadDao_Impl needs, which Room checks against those given to the
        // builder.
        converters.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    public DownloadDao downloadDao() {
        // Fast path without the lock once the DAO exists; the locked block checks again so two
        // threads never build two.
        if (_downloadDao != null) {
            return _downloadDao;
        }
        synchronized (this) {
            if (_downloadDao == null) {
                _downloadDao = new DownloadDao_Impl(this);
            }
            return _downloadDao;
        }
    }
}

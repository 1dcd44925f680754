/*
 * Room's backing for DITabListDatabase: a version-8 schema with one table, table_tablist, plus a
 * lazily made DAO. createOpenHelper wraps a RoomOpenHelper delegate in the configured
 * SupportSQLiteOpenHelper. The delegate creates the tables and drops them on destructive
 * migration. It forwards create, open and destructive-migration events to the registered
 * callbacks, such as DITabListDatabase's roomCallback, and checks the table it finds against the
 * expected columns. The identity hash written into room_master_table and the one passed to
 * RoomOpenHelper must stay the same literal. The invalidation tracker made here watches
 * table_tablist, and that is what refreshes the DAO's LiveData.
 */
package video.master.downloader.room.tablist;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.Migration;

import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DITabListDatabase_Impl extends DITabListDatabase {
    /**
     * volatile so that the double-checked creation in tabListDao publishes a fully built DAO to
     * other threads.
     */
    private volatile TabListDao _tabListDao;

    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 8 is compared with the version stored in the file; on a mismatch with no
        // migration, the builder's destructive setting leads to dropAllTables and then
        // createAllTables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is a nullable INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an
                // insert with a null id gets a new id assigned; the other five columns are NOT
                // NULL and reject null values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_tablist` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `date` TEXT NOT NULL, `status` TEXT NOT NULL, `icon` BLOB NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table holds the schema's identity hash, which Room checks
                // when the file is opened.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aab07267e0a70c5fd49b2b09a39f020b')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `table_tablist`");
                // Runs on destructive migration, so each callback learns the table was dropped
                // before it is created again.
                List callbacks = DITabListDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List callbacks = DITabListDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onCreate(supportSQLiteDatabase);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Set before the tracker and callbacks run, so anything they trigger through the
                // database finds it already open.
                DITabListDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                DITabListDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List callbacks = DITabListDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column takes the name, type, notNull, primary key position, default value
                // and a created-from flag; only id has position 1, making it the single-column
                // primary key, and it alone may be null.
                HashMap hashMap = new HashMap(6);
                hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap.put("icon", new TableInfo.Column("icon", "BLOB", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // The table is expected to have no foreign keys and no indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("table_tablist", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "table_tablist");
                // Any difference in columns, types, nullability or key fails validation; Room then
                // refuses to open the database and reports both descriptions.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("table_tablist(video.master.downloader.room.tablist.TabListDB).\n Expected:\n");
                sb.append(tableInfo);
                sb.append("\n Found:\n");
                sb.append(read);
                return new RoomOpenHelper.ValidationResult(false, sb.toString());
            }
        }, "aab07267e0a70c5fd49b2b09a39f020b", "e403f6bc6e22c61d4ea95a39f56de352");
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        configBuilder.name(databaseConfiguration.name);
        configBuilder.callback(roomOpenHelper);
        // The factory from the configuration builds the real helper, with RoomOpenHelper as its
        // callback, so version checks and table creation go through the delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Rows are deleted inside a transaction; the checkpoint and VACUUM still run in
            // finally even if the delete fails.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `table_tablist`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Moves the write-ahead log back into the main file so that VACUUM can shrink it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // on this connection is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; only table_tablist is tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "table_tablist");
    }

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so version changes rely on the destructive fallback.
        return new ArrayList();
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // TabListDao_Impl.getRequiredConverters returns an empty list, so the DAO needs no type
        // converters.
        hashMap.put(TabListDao.class, TabListDao_Impl.getRequiredConverters());
        return hashMap;
    }

    public TabListDao tabListDao() {
        TabListDao tabListDao;
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two threads from each creating one.
        if (this._tabListDao != null) {
            return this._tabListDao;
        }
        synchronized (this) {
            if (this._tabListDao == null) {
                this._tabListDao = new TabListDao_Impl(this);
            }
            tabListDao = this._tabListDao;
        }
        return tabListDao;
    }
}

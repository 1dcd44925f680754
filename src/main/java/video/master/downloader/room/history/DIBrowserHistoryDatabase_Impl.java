/*
 * Concrete database behind DIBrowserHistoryDatabase. createOpenHelper wraps an OpenHelperDelegate
 * in a RoomOpenHelper, which calls the delegate to create tables on first open, to drop them on
 * destructive migration, and to check the live schema against the expected table_history layout
 * before use. onOpen stores the opened database and starts the invalidation tracker that watches
 * table_history, which LiveData queries rely on to refresh. The DAO is created on first request
 * and then shared.
 */
package video.master.downloader.room.history;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DIBrowserHistoryDatabase_Impl extends DIBrowserHistoryDatabase {
    private volatile HistoryDao _historyDao;

    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * The int is the schema version that RoomOpenHelper compares with the version stored in
         * the file to choose between create, migrate or plain open.
         */
        OpenHelperDelegate(int i) {
            super(i);
        }

        @Override // RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase _db) {
            // `id` INTEGER PRIMARY KEY aliases the SQLite rowid, so a row inserted with a null id
            // gets a fresh key, usually one above the current largest.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `table_history` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `date` TEXT NOT NULL, `icon` BLOB NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The master row records the schema identity hash that RoomOpenHelper checks on later
            // opens to detect a schema that no longer matches.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5845dfc890b92930c7c76777fc5327bf')");
        }

        @Override // RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `table_history`");
            // Callbacks are told only after the table is gone, so onDestructiveMigration sees a
            // schema without table_history.
            if (DIBrowserHistoryDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DIBrowserHistoryDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onDestructiveMigration(_db);
                }
            }
        }

        @Override // RoomOpenHelper.Delegate
        public void onCreate(SupportSQLiteDatabase _db) {
            if (DIBrowserHistoryDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DIBrowserHistoryDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onCreate(_db);
                }
            }
        }

        @Override // RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase _db) {
            // The database is stored and the tracker initialised before callbacks run, so a
            // callback that queries or observes already has a working connection.
            DIBrowserHistoryDatabase_Impl.this.mDatabase = _db;
            DIBrowserHistoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (DIBrowserHistoryDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DIBrowserHistoryDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onOpen(_db);
                }
            }
        }

        @Override // RoomOpenHelper.Delegate
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        @Override // RoomOpenHelper.Delegate
        public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Any FTS sync triggers are removed before migration steps run.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override // RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Each Column gives name, type affinity, NOT NULL flag, primary-key position and
            // default. Only id is nullable, and it is key column 1. The map is keyed by name, so
            // insertion order does not matter.
            HashMap<String, TableInfo.Column> _columnsTableHistory = new HashMap<>(5);
            _columnsTableHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsTableHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            _columnsTableHistory.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsTableHistory.put("icon", new TableInfo.Column("icon", "BLOB", true, 0, null, 1));
            _columnsTableHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysTableHistory = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesTableHistory = new HashSet<>(0);
            TableInfo _infoTableHistory = new TableInfo("table_history", _columnsTableHistory, _foreignKeysTableHistory, _indicesTableHistory);
            // TableInfo.read pulls the actual columns, foreign keys and indices from the file. Any
            // difference, such as a missing column or a changed NOT NULL flag, fails validation,
            // and the open aborts with the Expected/Found message.
            TableInfo _existingTableHistory = TableInfo.read(_db, "table_history");
            if (!_infoTableHistory.equals(_existingTableHistory)) {
                return new RoomOpenHelper.ValidationResult(false, "table_history(video.master.downloader.room.history.HistoryDB).\n Expected:\n" + _infoTableHistory + "\n Found:\n" + _existingTableHistory);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override // RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so version changes rely on migrations given to the builder or,
        // as in getInstance, the destructive fallback.
        return new ArrayList();
    }

    @Override // RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // HistoryDao needs no type converters, so its entry maps to an empty list and nothing
        // extra is checked.
        _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings are compared with the one stored in room_master_table. A mismatch
        // at the same version makes the open fail instead of using a table of unknown shape.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(8), "5845dfc890b92930c7c76777fc5327bf", "e43885b2ae48dd34ef75fd8ab997fecc");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The configured factory, by default the framework SQLite helper, builds the connection
        // holder. Nothing is opened until a database is first requested.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only table_history is watched, with no shadow tables or views. A write to it is what
        // invalidates observers such as the LiveData from getAllHistory.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_history");
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `table_history`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction rolls the delete back if setTransactionSuccessful was not reached.
            super.endTransaction();
            // The checkpoint and VACUUM run in the finally block even after a failed delete.
            // Checkpointing first moves WAL pages into the main file. VACUUM is skipped while an
            // outer transaction is open, because SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // video.master.downloader.room.history.DIBrowserHistoryDatabase
    public HistoryDao historyDao() {
        HistoryDao _result;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new HistoryDao_Impl(this);
            }
            _result = this._historyDao;
        }
        return _result;
    }
}

/*
 * Opens the bookmarks SQLite file for Room and keeps it matching the expected schema.
 * createOpenHelper wraps an OpenHelperDelegate in a RoomOpenHelper. The delegate creates the table
 * on first open, checks it against the expected columns on later opens, and drops it when a
 * destructive migration is needed. On every open it also stores the database and starts the
 * invalidation tracker before running registered callbacks. bookmarkDao lazily builds the one DAO
 * shared by all callers, and clearAllTables empties the table inside a transaction.
 */
package video.master.downloader.room.bookmarks;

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

/**
 * The Room implementation of DIBrowserDatabase (table_bookmarks, as BookMarksDao_Impl's SQL uses
 * it), written the way room-compiler writes one. If a column changes, createAllTables,
 * onValidateSchema, the hash and the version must all change together.
 */
public final class DIBrowserDatabase_Impl extends DIBrowserDatabase {
    /**
     * volatile so that the unlocked null check in bookmarkDao sees a DAO fully built by another
     * thread.
     */
    private volatile BookMarksDao _bookmarkDao;

    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * i is the schema version that RoomOpenHelper compares with the file's stored version to
         * choose between create, migrate or plain open.
         */
        OpenHelperDelegate(int i) {
            super(i);
        }

        @Override // RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase _db) {
            // id is a nullable INTEGER primary key, so it aliases SQLite's rowid and an insert
            // with a null id gets a fresh one; the other three columns reject null.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `table_bookmarks` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `icon` BLOB NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))");
            // room_master_table keeps the identity hash so a later open can tell whether the file
            // was made with this schema; INSERT OR REPLACE on a fixed id keeps a single row.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8ce8d2b66422c641860262788cb5162')");
        }

        @Override // RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `table_bookmarks`");
            // mCallbacks is null when no callback was registered, hence this check here and in
            // onCreate and onOpen; callbacks hear of the destructive migration after the table is
            // already gone.
            if (DIBrowserDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DIBrowserDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onDestructiveMigration(_db);
                }
            }
        }

        @Override // RoomOpenHelper.Delegate
        public void onCreate(SupportSQLiteDatabase _db) {
            if (DIBrowserDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DIBrowserDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onCreate(_db);
                }
            }
        }

        @Override // RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase _db) {
            // Set before the tracker starts and before callbacks run, so both can reach the
            // database through mDatabase.
            DIBrowserDatabase_Impl.this.mDatabase = _db;
            DIBrowserDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (DIBrowserDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DIBrowserDatabase_Impl.this.mCallbacks.iterator();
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
            // Removes full-text-search sync triggers before migrating so they cannot fire on
            // half-changed tables; no FTS table is declared here.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override // RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // This must match the CREATE statement in createAllTables exactly.
            HashMap<String, TableInfo.Column> _columnsTableBookmarks = new HashMap<>(4);
            // Arguments are name, type, notNull, primary-key position, default and origin: id is
            // nullable (false) and first key column (1), the others are NOT NULL and outside the
            // key (0).
            _columnsTableBookmarks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsTableBookmarks.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            _columnsTableBookmarks.put("icon", new TableInfo.Column("icon", "BLOB", true, 0, null, 1));
            _columnsTableBookmarks.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysTableBookmarks = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesTableBookmarks = new HashSet<>(0);
            TableInfo _infoTableBookmarks = new TableInfo("table_bookmarks", _columnsTableBookmarks, _foreignKeysTableBookmarks, _indicesTableBookmarks);
            // TableInfo.read reads the real table's columns, keys and indices; any difference,
            // such as url losing NOT NULL, fails validation with both forms in the message.
            TableInfo _existingTableBookmarks = TableInfo.read(_db, "table_bookmarks");
            if (!_infoTableBookmarks.equals(_existingTableBookmarks)) {
                return new RoomOpenHelper.ValidationResult(false, "table_bookmarks(video.master.downloader.room.bookmarks.BookMarksDB).\n Expected:\n" + _infoTableBookmarks + "\n Found:\n" + _existingTableBookmarks);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override // RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty: no automatic migrations between versions are declared.
        return new ArrayList();
    }

    @Override // RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lets Room check that every converter the DAO needs was supplied when the database was
        // built.
        _typeConvertersMap.put(BookMarksDao.class, BookMarksDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version. The hash must equal the one stored in room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "d8ce8d2b66422c641860262788cb5162", "d8ce8d2b66422c641860262788cb5162");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        // configuration.name is the database file name; a null name gives an in-memory database.
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only table_bookmarks is tracked, so only writes to it refresh LiveData queries.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_bookmarks");
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `table_bookmarks`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint copies the log into the main file;
            // VACUUM, which SQLite refuses inside a transaction, then shrinks the file only when
            // no outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BookMarksDao bookmarkDao() {
        BookMarksDao _result;
        // One BookMarksDao_Impl per database.
        if (this._bookmarkDao != null) {
            return this._bookmarkDao;
        }
        // Double-checked: only the first caller to find the field null builds the DAO, and later
        // callers take the fast path above.
        synchronized (this) {
            if (this._bookmarkDao == null) {
                this._bookmarkDao = new BookMarksDao_Impl(this);
            }
            _result = this._bookmarkDao;
        }
        return _result;
    }
}

/*
 * Implements HistoryDao over a RoomDatabase. Each write runs one reusable statement adapter inside
 * a transaction that rolls back if the statement throws. The read returns LiveData whose query
 * reruns whenever the invalidation tracker reports a change to table_history. The adapters bind
 * HistoryDB fields to placeholders by position, so the column lists in their SQL and the binding
 * order must stay in step.
 */
package video.master.downloader.room.history;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<HistoryDB> __deletionAdapterOfHistoryDB;
    private final EntityInsertionAdapter<HistoryDB> __insertionAdapterOfHistoryDB;
    private final EntityDeletionOrUpdateAdapter<HistoryDB> __updateAdapterOfHistoryDB;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

    class HistoryInsertionAdapter extends EntityInsertionAdapter<HistoryDB> {
        HistoryInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override // SharedSQLiteStatement
        public String createQuery() {
            // OR ABORT makes an insert whose id already exists throw a constraint error, and the
            // surrounding transaction then rolls back. A null id instead lets SQLite assign a new
            // key.
            return "INSERT OR ABORT INTO `table_history` (`title`,`url`,`date`,`icon`,`id`) VALUES (?,?,?,?,?)";
        }

        @Override // EntityInsertionAdapter
        public void bind(SupportSQLiteStatement stmt, HistoryDB value) {
            // Nulls are bound as NULL, but title, url, date and icon are NOT NULL columns, so a
            // HistoryDB with any of them null makes the insert throw.
            if (value.getTitle() == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, value.getTitle());
            }
            if (value.getUrl() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.getUrl());
            }
            if (value.getDate() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, value.getDate());
            }
            if (value.getIcon() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindBlob(4, value.getIcon());
            }
            if (value.getId() == null) {
                stmt.bindNull(5);
            } else {
                // The Integer id is bound through its int value, widened to long.
                stmt.bindLong(5, (long) value.getId().intValue());
            }
        }
    }

    class HistoryDeletionAdapter extends EntityDeletionOrUpdateAdapter<HistoryDB> {
        HistoryDeletionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override // SharedSQLiteStatement
        public String createQuery() {
            return "DELETE FROM `table_history` WHERE `id` = ?";
        }

        @Override // EntityDeletionOrUpdateAdapter
        public void bind(SupportSQLiteStatement stmt, HistoryDB value) {
            // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting a HistoryDB
            // without an id removes no row and raises no error.
            if (value.getId() == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindLong(1, (long) value.getId().intValue());
            }
        }
    }

    class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<HistoryDB> {
        HistoryUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override // SharedSQLiteStatement
        public String createQuery() {
            // Placeholders 1 to 5 set the columns and 6 selects the row by id. Both id slots get
            // the same value, so an update never moves a row to a new key. For id 7 the statement
            // runs SET ..., `id` = 7 WHERE `id` = 7.
            return "UPDATE OR ABORT `table_history` SET `title` = ?,`url` = ?,`date` = ?,`icon` = ?,`id` = ? WHERE `id` = ?";
        }

        @Override // EntityDeletionOrUpdateAdapter
        public void bind(SupportSQLiteStatement stmt, HistoryDB value) {
            if (value.getTitle() == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, value.getTitle());
            }
            if (value.getUrl() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.getUrl());
            }
            if (value.getDate() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, value.getDate());
            }
            if (value.getIcon() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindBlob(4, value.getIcon());
            }
            if (value.getId() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindLong(5, (long) value.getId().intValue());
            }
            // Binds the WHERE id. A null id matches no row, so the update changes nothing.
            if (value.getId() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindLong(6, (long) value.getId().intValue());
            }
        }
    }

    class DeleteAllHistoryStatement extends SharedSQLiteStatement {
        DeleteAllHistoryStatement(RoomDatabase database) {
            super(database);
        }

        @Override // SharedSQLiteStatement
        public String createQuery() {
            // Held as a shared statement so repeated clears reuse one compiled statement instead
            // of preparing the SQL each time.
            return "delete from table_history";
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No column here needs a type converter.
        return Collections.emptyList();
    }

    public HistoryDao_Impl(RoomDatabase __db) {
        // Adapters are built once per DAO, and each keeps its compiled statement for reuse across
        // calls.
        this.__db = __db;
        this.__insertionAdapterOfHistoryDB = new HistoryInsertionAdapter(__db);
        this.__deletionAdapterOfHistoryDB = new HistoryDeletionAdapter(__db);
        this.__updateAdapterOfHistoryDB = new HistoryUpdateAdapter(__db);
        this.__preparedStmtOfDeleteAllHistory = new DeleteAllHistoryStatement(__db);
    }

    @Override // video.master.downloader.room.history.HistoryDao
    public void insert(HistoryDB history) {
        // Throws if a suspending transaction is in progress. beginTransaction also rejects the
        // main thread, since the database builder does not allow main-thread queries.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHistoryDB.insert(history);
            this.__db.setTransactionSuccessful();
        } finally {
            // If insert throws before setTransactionSuccessful, endTransaction rolls the insert
            // back and the exception still propagates.
            this.__db.endTransaction();
        }
    }

    @Override // video.master.downloader.room.history.HistoryDao
    public void delete(HistoryDB note) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the entity's id and runs the DELETE. The affected-row count it returns
            // is dropped.
            this.__deletionAdapterOfHistoryDB.handle(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // video.master.downloader.room.history.HistoryDao
    public void update(HistoryDB note) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An id that matches no row leaves the table unchanged and raises no error.
            this.__updateAdapterOfHistoryDB.handle(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // video.master.downloader.room.history.HistoryDao
    public void deleteAllHistory() {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if that is already in use.
        // It must be given back through release.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllHistory.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Released in the outer finally so the statement returns to the pool even if the
            // transaction throws.
            this.__preparedStmtOfDeleteAllHistory.release(_stmt);
        }
    }

    @Override // video.master.downloader.room.history.HistoryDao
    public LiveData<List<HistoryDB>> getAllHistory() {
        // The query is acquired once and reused by every rerun of the Callable. Sorting by id
        // descending puts the highest id first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table_history order by id desc", 0);
        // The LiveData runs the Callable off the main thread when it gains an active observer, and
        // again after each change to table_history, posting a fresh list each time.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"table_history"}, new Callable<List<HistoryDB>>() {
            @Override
            public List<HistoryDB> call() throws Exception {
                Cursor cursor = DBUtil.query(HistoryDao_Impl.this.__db, _statement, false, null);
                ArrayList<HistoryDB> result;
                try {
                    // Columns are found by name because select * does not fix their order. A
                    // missing column throws IllegalArgumentException.
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // getCount presizes the list. An empty table yields an empty list, not null.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        byte[] icon = cursor.isNull(iconIndex) ? null : cursor.getBlob(iconIndex);
                        // id stays null only if the stored key is NULL, which the INTEGER PRIMARY
                        // KEY column does not keep after an insert.
                        Integer id = null;
                        if (!cursor.isNull(idIndex)) {
                            id = cursor.getInt(idIndex);
                        }
                        result.add(new HistoryDB(title, url, date, icon, id));
                    }
                } finally {
                    // Closed in finally so a failing row read does not leak the cursor.
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                // Returns the query to the RoomSQLiteQuery pool when the Callable is garbage
                // collected.
                _statement.release();
            }
        });
    }
}

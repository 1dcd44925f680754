/*
 * Carries out TabListDao against table_tablist. Whole-row writes go through insertion, update and
 * deletion adapters that bind a TabListDB's fields to positional parameters. Bulk and id-targeted
 * updates reuse SharedSQLiteStatement objects that are acquired and released on each call. Reads
 * acquire pooled RoomSQLiteQuery objects and map cursor columns to new TabListDB objects. Every
 * write runs in its own transaction, and every method except getAllTabs first asserts it is not
 * inside a suspending transaction.
 */
package video.master.downloader.room.tablist;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TabListDao_Impl implements TabListDao {
    /**
     * The shared database that every transaction and query below runs on.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TabListDB> insertionAdapterOfTabListDB;
    /**
     * The delete and update adapters both find the row by id alone.
     */
    private final EntityDeletionOrUpdateAdapter<TabListDB> deletionAdapterOfTabListDB;
    private final EntityDeletionOrUpdateAdapter<TabListDB> updateAdapterOfTabListDB;
    /**
     * Each shared statement is compiled once and reused: acquire hands out the cached statement
     * when it is free, and release gives it back.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAllTabs;
    private final SharedSQLiteStatement preparedStmtOfUpdateAllTabsStatus;
    private final SharedSQLiteStatement preparedStmtOfUpdateLastIndexStatusOpen;
    /**
     * The _1 statement belongs to the three-argument updateLastIndexStatusOpen, which also sets
     * url.
     */
    private final SharedSQLiteStatement preparedStmtOfUpdateLastIndexStatusOpen_1;
    private final SharedSQLiteStatement preparedStmtOfUpdateTitleAndURL;

    public TabListDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapterOfTabListDB = new EntityInsertionAdapter<TabListDB>(database) {

            public String createQuery() {
                // The column order here fixes parameter positions 1 to 6 used by bind; OR ABORT
                // makes a duplicate id fail with a constraint error instead of replacing the row.
                return "INSERT OR ABORT INTO `table_tablist` (`url`,`title`,`date`,`status`,`icon`,`id`) VALUES (?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, TabListDB tabListDB) {
                // A null field binds SQL NULL; for url, title, date, status and icon the NOT NULL
                // columns then make the insert fail, while a null id lets SQLite assign the next
                // id.
                if (tabListDB.getUrl() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, tabListDB.getUrl());
                }
                if (tabListDB.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, tabListDB.getTitle());
                }
                if (tabListDB.getDate() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, tabListDB.getDate());
                }
                if (tabListDB.getStatus() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, tabListDB.getStatus());
                }
                if (tabListDB.getIcon() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindBlob(5, tabListDB.getIcon());
                }
                if (tabListDB.getId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, tabListDB.getId().intValue());
                }
            }
        };
        deletionAdapterOfTabListDB = new EntityDeletionOrUpdateAdapter<TabListDB>(database) {

            public String createQuery() {
                // Only the id picks the row, and the other fields of the given TabListDB are
                // ignored; with a null id, "id = NULL" is never true in SQL, so nothing is
                // deleted.
                return "DELETE FROM `table_tablist` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, TabListDB tabListDB) {
                if (tabListDB.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, tabListDB.getId().intValue());
                }
            }
        };
        updateAdapterOfTabListDB = new EntityDeletionOrUpdateAdapter<TabListDB>(database) {

            public String createQuery() {
                // Rewrites all six columns of the row whose id equals the entity's id, so the
                // entity must carry every field and not just the changed ones; an id with no row
                // changes nothing.
                return "UPDATE OR ABORT `table_tablist` SET `url` = ?,`title` = ?,`date` = ?,`status` = ?,`icon` = ?,`id` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, TabListDB tabListDB) {
                if (tabListDB.getUrl() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, tabListDB.getUrl());
                }
                if (tabListDB.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, tabListDB.getTitle());
                }
                if (tabListDB.getDate() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, tabListDB.getDate());
                }
                if (tabListDB.getStatus() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, tabListDB.getStatus());
                }
                if (tabListDB.getIcon() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindBlob(5, tabListDB.getIcon());
                }
                if (tabListDB.getId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, tabListDB.getId().intValue());
                }
                // The id is bound a second time for the WHERE clause.
                if (tabListDB.getId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, tabListDB.getId().intValue());
                }
            }
        };
        preparedStmtOfDeleteAllTabs = new SharedSQLiteStatement(database) {

            public String createQuery() {
                // No WHERE clause, so every row is removed; unlike clearAllTables, this does no
                // checkpoint or VACUUM.
                return "delete from table_tablist";
            }
        };
        preparedStmtOfUpdateAllTabsStatus = new SharedSQLiteStatement(database) {

            public String createQuery() {
                // No WHERE clause, so every row gets the same status.
                return "update table_tablist set status = ?";
            }
        };
        preparedStmtOfUpdateLastIndexStatusOpen = new SharedSQLiteStatement(database) {

            public String createQuery() {
                // Touches only the row with that id.
                return "update table_tablist set status = ? where id =?";
            }
        };
        preparedStmtOfUpdateLastIndexStatusOpen_1 = new SharedSQLiteStatement(database) {

            public String createQuery() {
                return "update table_tablist set status = ?, url =? where id =?";
            }
        };
        preparedStmtOfUpdateTitleAndURL = new SharedSQLiteStatement(database) {

            public String createQuery() {
                // status, date and icon are left as they are.
                return "update table_tablist set title =?, url=? WHERE id =? ";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // TabListDB's fields map directly to SQLite types, so no converters are listed.
        return Collections.emptyList();
    }

    public void delete(TabListDB tabListDB) {
        // Throws if called inside a suspending transaction, where this blocking call must not run.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the DELETE and returns the affected count, which is dropped here; if it
            // throws, the transaction ends without being marked successful and rolls back.
            deletionAdapterOfTabListDB.handle(tabListDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAllTabs() {
        database.assertNotSuspendingTransaction();
        // Released in the outer finally even when execution or the transaction fails, so the
        // shared statement is never left in use.
        SupportSQLiteStatement statement = preparedStmtOfDeleteAllTabs.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfDeleteAllTabs.release(statement);
        }
    }

    public LiveData<List<TabListDB>> getAllTabs() {
        // The cursor is released in finalize rather than after call, because the Callable runs
        // again each time table_tablist changes and still needs it. Rows come back highest id
        // first.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * from table_tablist order by id desc", 0);
        // Room runs call() again on a background executor whenever the tracker reports a change to
        // table_tablist while the LiveData has active observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"table_tablist"}, new Callable<List<TabListDB>>() {
            public List<TabListDB> call() throws Exception {
                // false means the cursor is read directly, without being copied first, and null
                // means no cancellation signal.
                Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
                try {
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Sized to the row count so the list does not grow while it fills.
                    ArrayList tabs = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each column is checked with isNull so that a SQL NULL becomes a Java
                        // null; for id this gives a null Integer rather than the 0 that getInt
                        // would return.
                        tabs.add(new TabListDB(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(iconIndex) ? null : cursor.getBlob(iconIndex), cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex))));
                    }
                    return tabs;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                sqlQuery.release();
            }
        });
    }

    public List<TabListDB> getAllTabsWithoutLiveData() {
        // Runs the cursor immediately on the calling thread and returns a new list. Later changes
        // to the table are not reflected in it.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * from table_tablist order by id desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
        try {
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            ArrayList tabs = new ArrayList(cursor.getCount());
            // getColumnIndexOrThrow fails before any row is read if the table lacks one of these
            // columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            while (cursor.moveToNext()) {
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                tabs.add(new TabListDB(url, title, date, status, cursor.isNull(iconIndex) ? null : cursor.getBlob(iconIndex), cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex))));
            }
            // Same order as getAllTabs, highest id first.
            return tabs;
        } finally {
            cursor.close();
            // The pooled cursor is returned only after its cursor has been closed.
            sqlQuery.release();
        }
    }

    public int getCurrentOpenTabsID(String status) {
        // The cursor has no ORDER BY, so if several rows share the status, which id comes back is
        // not fixed.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT id From table_tablist WHERE status =? ", 1);
        // A null status binds NULL, and "status = NULL" matches no row, so the result is then 0.
        if (status == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, status);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sqlQuery, false, null);
        try {
            // Returns the first matching id, or 0 when no row has this status; for example, with
            // no row whose status is "open", the result is 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    public int getLastIndex() {
        // Returns the largest id, or 0 for an empty table; for example, ids 2, 9 and 4 give 9.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT id From table_tablist ORDER BY id DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sqlQuery, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    public String getTabTitleById(String status, int id) {
        String title;
        // Both conditions must hold, so a row with this id but another status yields null.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT title From table_tablist WHERE status =?  AND id = ?", 2);
        if (status == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, status);
        }
        sqlQuery.bindLong(2, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sqlQuery, false, null);
        try {
            // title is NOT NULL in the schema, so null here means no row matched; for example,
            // asking for ("open", 4) when row 4 is "closed" returns null.
            if (cursor.moveToFirst()) {
                title = cursor.isNull(0) ? null : cursor.getString(0);
            } else {
                title = null;
            }
            return title;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    public void insert(TabListDB tabListDB) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The new row's id, which the adapter could report, is not passed back to the caller.
            insertionAdapterOfTabListDB.insert(tabListDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void update(TabListDB tabListDB) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An id with no row changes nothing and raises no error; the affected count is
            // dropped.
            updateAdapterOfTabListDB.handle(tabListDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void updateAllTabsStatus(String status) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = preparedStmtOfUpdateAllTabsStatus.acquire();
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        try {
            database.beginTransaction();
            try {
                // Every row is rewritten; for example, rows with "open", "closed" and "closed" all
                // become the given status.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfUpdateAllTabsStatus.release(statement);
        }
    }

    /**
     * Changes only the row with that id. An unknown id updates nothing and raises no error.
     */
    public void updateLastIndexStatusOpen(String status, int id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = preparedStmtOfUpdateLastIndexStatusOpen.acquire();
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        // The id is bound as parameter 2, after status, to match "status = ? where id = ?".
        statement.bindLong(2, id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfUpdateLastIndexStatusOpen.release(statement);
        }
    }

    /**
     * Same as the two-argument form, but it also replaces url; parameters bind in the order
     * status, url, id.
     */
    public void updateLastIndexStatusOpen(String status, int id, String url) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = preparedStmtOfUpdateLastIndexStatusOpen_1.acquire();
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        if (url == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, url);
        }
        statement.bindLong(3, id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfUpdateLastIndexStatusOpen_1.release(statement);
        }
    }

    /**
     * Rewrites the title and url of row id only; status, date and icon keep their values, and an
     * id with no row changes nothing.
     */
    public void updateTitleAndURL(String title, String url, int id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = preparedStmtOfUpdateTitleAndURL.acquire();
        if (title == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, title);
        }
        if (url == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, url);
        }
        statement.bindLong(3, id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfUpdateTitleAndURL.release(statement);
        }
    }
}

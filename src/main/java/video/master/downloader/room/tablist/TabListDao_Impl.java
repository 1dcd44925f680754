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

/**
 * Implements TabListDao over table_tablist. Each write runs in its own transaction, so a failure
 * rolls back only that call, and observers are notified when the transaction ends.
 */
public final class TabListDao_Impl implements TabListDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TabListDB> insertionAdapterOfTabListDB;
    private final EntityDeletionOrUpdateAdapter<TabListDB> deletionAdapterOfTabListDB;
    private final EntityDeletionOrUpdateAdapter<TabListDB> updateAdapterOfTabListDB;
    private final SharedSQLiteStatement preparedStmtOfDeleteAllTabs;
    private final SharedSQLiteStatement preparedStmtOfUpdateAllTabsStatus;
    private final SharedSQLiteStatement preparedStmtOfUpdateLastIndexStatusOpen;
    private final SharedSQLiteStatement preparedStmtOfUpdateLastIndexStatusOpen_1;
    private final SharedSQLiteStatement preparedStmtOfUpdateTitleAndURL;

    public TabListDao_Impl(RoomDatabase database) {
        this.database = database;
        // This statement is reused for every insert. url, title, date, status and icon are NOT
        // NULL columns, so binding null for any of them makes SQLite reject the row.
        insertionAdapterOfTabListDB = new EntityInsertionAdapter<TabListDB>(database) {

            public String createQuery() {
                return "INSERT OR ABORT INTO `table_tablist` (`url`,`title`,`date`,`status`,`icon`,`id`) VALUES (?,?,?,?,?,?)";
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
                // A null id lets SQLite choose the id. An id that is already in the table fails
                // under OR ABORT instead of replacing the existing row.
                if (tabListDB.getId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, tabListDB.getId().intValue());
                }
            }
        };
        deletionAdapterOfTabListDB = new EntityDeletionOrUpdateAdapter<TabListDB>(database) {

            public String createQuery() {
                return "DELETE FROM `table_tablist` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, TabListDB tabListDB) {
                // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
                if (tabListDB.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, tabListDB.getId().intValue());
                }
            }
        };
        // The row is found by its id, so a null or unknown id updates nothing.
        updateAdapterOfTabListDB = new EntityDeletionOrUpdateAdapter<TabListDB>(database) {

            public String createQuery() {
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
                // Slots 6 and 7 take the same getter, so the key itself never changes through this
                // statement.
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
        // Shared statements are compiled once and reused. Each caller must release what it
        // acquires, which the finally blocks below do.
        preparedStmtOfDeleteAllTabs = new SharedSQLiteStatement(database) {

            public String createQuery() {
                return "delete from table_tablist";
            }
        };
        preparedStmtOfUpdateAllTabsStatus = new SharedSQLiteStatement(database) {

            public String createQuery() {
                return "update table_tablist set status = ?";
            }
        };
        preparedStmtOfUpdateLastIndexStatusOpen = new SharedSQLiteStatement(database) {

            public String createQuery() {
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
                return "update table_tablist set title =?, url=? WHERE id =? ";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public void delete(TabListDB tabListDB) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapterOfTabListDB.handle(tabListDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAllTabs() {
        database.assertNotSuspendingTransaction();
        // The release sits in the outer finally so that the statement returns to the pool even if
        // beginTransaction or the delete throws.
        SupportSQLiteStatement acquire = preparedStmtOfDeleteAllTabs.acquire();
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfDeleteAllTabs.release(acquire);
        }
    }

    public LiveData<List<TabListDB>> getAllTabs() {
        // The query is released in finalize rather than after call, because the Callable runs
        // again each time table_tablist changes and still needs it. Rows come back highest id
        // first.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from table_tablist order by id desc", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"table_tablist"}, new Callable<List<TabListDB>>() {
            public List<TabListDB> call() throws Exception {
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // An empty table yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new TabListDB(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getBlob(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    public List<TabListDB> getAllTabsWithoutLiveData() {
        // Runs the query immediately on the calling thread and returns a new list. Later changes
        // to the table are not reflected in it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from table_tablist order by id desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            ArrayList arrayList = new ArrayList(query.getCount());
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                arrayList.add(new TabListDB(string, string2, string3, string4, query.isNull(columnIndexOrThrow5) ? null : query.getBlob(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6))));
            }
            return arrayList;
        } finally {
            query.close();
            // The pooled query is returned only after its cursor has been closed.
            acquire.release();
        }
    }

    public int getCurrentOpenTabsID(String status) {
        // The query has no ORDER BY, so if several rows share the status, which id comes back is
        // not fixed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id From table_tablist WHERE status =? ", 1);
        if (status == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, status);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // 0 means no row has that status. Ids that SQLite assigns itself start at 1, so they
            // never collide with this 0.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public int getLastIndex() {
        // Returns the highest id: for example, ids 3, 7 and 5 give 7. An empty table gives 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id From table_tablist ORDER BY id DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public String getTabTitleById(String status, int i) {
        String title;
        // Both status and id must match. title is a NOT NULL column, so a null result means no row
        // matched.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT title From table_tablist WHERE status =?  AND id = ?", 2);
        if (status == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, status);
        }
        acquire.bindLong(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                title = query.isNull(0) ? null : query.getString(0);
            } else {
                title = null;
            }
            return title;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * A failed insert throws before setTransactionSuccessful is reached, so endTransaction rolls
     * it back.
     */
    public void insert(TabListDB tabListDB) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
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
            updateAdapterOfTabListDB.handle(tabListDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets the status on every row, since the statement has no WHERE clause.
     */
    public void updateAllTabsStatus(String status) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = preparedStmtOfUpdateAllTabsStatus.acquire();
        if (status == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, status);
        }
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfUpdateAllTabsStatus.release(acquire);
        }
    }

    /**
     * Changes only the row with id i. An unknown id updates nothing and raises no error.
     */
    public void updateLastIndexStatusOpen(String status, int i) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = preparedStmtOfUpdateLastIndexStatusOpen.acquire();
        if (status == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, status);
        }
        acquire.bindLong(2, i);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfUpdateLastIndexStatusOpen.release(acquire);
        }
    }

    /**
     * Same as the two-argument form, but also overwrites url. A null url is rejected by the NOT
     * NULL column.
     */
    public void updateLastIndexStatusOpen(String status, int i, String url) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = preparedStmtOfUpdateLastIndexStatusOpen_1.acquire();
        if (status == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, status);
        }
        if (url == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, url);
        }
        acquire.bindLong(3, i);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfUpdateLastIndexStatusOpen_1.release(acquire);
        }
    }

    /**
     * title and url are NOT NULL columns, so a null for either makes the statement fail. An
     * unknown id changes nothing.
     */
    public void updateTitleAndURL(String title, String url, int i) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = preparedStmtOfUpdateTitleAndURL.acquire();
        if (title == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, title);
        }
        if (url == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, url);
        }
        acquire.bindLong(3, i);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfUpdateTitleAndURL.release(acquire);
        }
    }
}

/*
 * Runs the bookmark table's SQL through Room. The constructor prepares one adapter each for
 * insert, delete and update, plus a reusable clear-all statement. Each write method wraps its
 * statement in a transaction that commits only if no exception escapes. getAllBookmarks returns
 * LiveData whose query reruns whenever Room's invalidation tracker reports a change to
 * table_bookmarks, and it turns each cursor row into a BookMarksDB. Room rejects these transaction
 * calls on the main thread unless the database allows it, and the builder in DIBrowserDatabase
 * does not.
 */
package video.master.downloader.room.bookmarks;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarksDao_Impl implements BookMarksDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookMarksDB> __insertionAdapterOfBookMarksDB;

  private final EntityDeletionOrUpdateAdapter<BookMarksDB> __deletionAdapterOfBookMarksDB;

  private final EntityDeletionOrUpdateAdapter<BookMarksDB> __updateAdapterOfBookMarksDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmark;

  public BookMarksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMarksDB = new EntityInsertionAdapter<BookMarksDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: if the row breaks a constraint, such as a repeated key, the statement throws
        // and insert's transaction is not committed.
        return "INSERT OR ABORT INTO `table_bookmarks` (`title`,`url`,`icon`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarksDB value) {
        // Each column binds NULL when its getter returns null, because bindString and bindBlob
        // reject null values.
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
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getIcon());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__deletionAdapterOfBookMarksDB = new EntityDeletionOrUpdateAdapter<BookMarksDB>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed object are ignored.
        return "DELETE FROM `table_bookmarks` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarksDB value) {
        // A null id makes the WHERE compare against NULL, which is never true in SQL, so no row is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBookMarksDB = new EntityDeletionOrUpdateAdapter<BookMarksDB>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched from the same value, so an update rewrites title, url and
        // icon of that row and never moves it to another id.
        return "UPDATE OR ABORT `table_bookmarks` SET `title` = ?,`url` = ?,`icon` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarksDB value) {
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
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getIcon());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        // Position 5 fills the WHERE clause; a null id here matches no row, so nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    // One compiled statement is reused across calls; deleteAllBookmark borrows it with acquire and
    // returns it with release.
    this.__preparedStmtOfDeleteAllBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_bookmarks";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BookMarksDB bookmark) {
    // Fails fast if a coroutine-based Room transaction is already open, and otherwise opens its
    // own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookMarksDB.insert(bookmark);
      // Marking success before endTransaction is what commits. If the adapter throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BookMarksDB bookmarksDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not stored simply affects zero rows; no error is raised.
      __deletionAdapterOfBookMarksDB.handle(bookmarksDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BookMarksDB bookmarksDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, updating an id that is not stored changes zero rows without error.
      __updateAdapterOfBookMarksDB.handle(bookmarksDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookmark() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared slot even if begin or execute throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmark.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement. On an empty table it deletes nothing and still
        // commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBookmark.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BookMarksDB>> getAllBookmarks() {
    // Sorted by id descending, so rows with larger ids come first in the list.
    final String _sql = "select * from table_bookmarks order by id desc";
    // The query takes no arguments, hence 0 bind slots; the pooled query object is given back in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns this Callable on a background executor whenever table_bookmarks changes while
    // the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_bookmarks"}, new Callable<List<BookMarksDB>>() {
      @Override
      public List<BookMarksDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of select * does not matter; a missing column
          // makes the lookup throw.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount sizes the list up front. An empty table yields an empty list, not null.
          final List<BookMarksDB> _result = new ArrayList<BookMarksDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookMarksDB _item;
            final String _tmpTitle;
            // Each nullable column is checked before it is read, so a NULL in the table becomes a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final byte[] _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
            }
            final Integer _tmpId;
            // Without this check, a NULL id would be read as 0 by getInt instead of null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // Arguments go in as title, url, icon, id, which must match BookMarksDB's constructor
            // order.
            _item = new BookMarksDB(_tmpTitle,_tmpUrl,_tmpIcon,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query only when the Callable is collected, because the LiveData may
        // rerun the query many times before then.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because the entity needs no custom type converters.
    return Collections.emptyList();
  }
}

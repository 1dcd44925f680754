/*
 * Stores and reads download records in the SQLite table table_download through Room, turning each
 * row into a DownloadDB of sixteen columns and back. Writes go through three entity adapters
 * (insert-or-replace, delete by token, full-row update by token) and ten reusable single-statement
 * holders. Each write runs in its own transaction, and each holder is acquired before the write
 * and released after it. Reads return LiveData lists ordered by start_time descending. Each list
 * wraps one bound query that Room's invalidation tracker re-runs after table_download changes,
 * rebuilding every DownloadDB from the cursor. Placeholder order in each bind must match its SQL
 * text, and read order must match the DownloadDB constructor.
 */
package video.master.downloader.room.downloads;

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
 * Holds no mutable state of its own. Every field below is final and set once in the constructor,
 * so all download data lives in the database and the DAO can be created once per RoomDatabase and
 * reused.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  // The database every adapter, shared statement and query here runs against. It supplies the
  // transactions used by the write methods, the connection that compiled statements belong to, and
  // the invalidation tracker that drives the LiveData queries.
  private final RoomDatabase __db;

  // Used only by insert. It binds all sixteen DownloadDB fields into an INSERT OR REPLACE, so
  // inserting a record whose key already exists replaces that row instead of failing.
  private final EntityInsertionAdapter<DownloadDB> __insertionAdapterOfDownloadDB;

  // Used only by delete. It matches a row on token alone, so the other fields of the DownloadDB
  // passed in are never compared with the stored row.
  private final EntityDeletionOrUpdateAdapter<DownloadDB> __deletionAdapterOfDownloadDB;

  // Used only by update. It rewrites all sixteen columns of the row whose token equals the token
  // of the object passed in.
  private final EntityDeletionOrUpdateAdapter<DownloadDB> __updateAdapterOfDownloadDB;

  // Parameterless statement that empties the whole table. Used by deleteAllDownloads.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloads;

  // Sets status on rows matched by executionID. Used by updateStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Sets status on every row whose currentProgress is exactly 100. Used by updateAllStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllStatus;

  // Moves every row from one executionID value to another. Used by updateExecutionId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExecutionId;

  // Sets totalDuration on rows matched by executionID. Used by updateTotalDuration.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalDuration;

  // Sets status, currentProgress and currentDuration together in one statement keyed by
  // executionID. Used by updateProgress.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  // Same status update as the executionID variant, but matched on fileName.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByFileName;

  // Writes the isHidden flag as 0 or 1 on rows matched by token.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVisibility;

  // Sets currentProgress on rows matched by fileName rather than by executionID.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressByFileName;

  // Matches on the title column and rewrites the title column. The fileName column is not read or
  // written by this statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileName;

  // Builds each adapter and statement holder exactly once. No SQL is compiled here, because Room
  // calls createQuery only when a statement is first acquired, so construction touches no database
  // connection.
  public DownloadDao_Impl(RoomDatabase __db) {
    // Must be assigned before the adapters are created, because each adapter receives the same
    // database and compiles its statement against it later.
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL and bind fills its sixteen placeholders from
    // a DownloadDB.
    this.__insertionAdapterOfDownloadDB = new EntityInsertionAdapter<DownloadDB>(__db) {
      @Override
      public String createQuery() {
        // If the new row collides with an existing unique key, OR REPLACE deletes the old row and
        // writes the new one. Saving the same download twice leaves one row rather than raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `table_download` (`title`,`url`,`token`,`status`,`isHidden`,`start_time`,`download_directoryPath`,`fileName`,`fileType`,`totalbyte`,`currentbyte`,`totalDuration`,`currentDuration`,`currentProgress`,`executionID`,`notificationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 16 in the order of the column list above. SQLite is loosely typed,
      // so if one list is reordered without the other, values land in the wrong columns without
      // any error.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDB value) {
        // Each nullable text field is checked first and bound with bindNull when absent, because
        // Android's bindString rejects a null value. The same pattern repeats for every String
        // column below.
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
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // start_time is bound as text, not as a number. The list queries sort on it, so their
        // descending order is string order rather than numeric order.
        if (value.getStart_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStart_time());
        }
        if (value.getDownload_directoryPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownload_directoryPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileType());
        }
        // The numeric fields go straight to bindLong with no NULL branch, so these seven columns
        // receive a number on every insert.
        stmt.bindLong(10, value.getTotalbyte());
        stmt.bindLong(11, value.getCurrentbyte());
        stmt.bindLong(12, value.getTotalDuration());
        stmt.bindLong(13, value.getCurrentDuration());
        // currentProgress is written as a long here but read back with getInt. Values outside int
        // range would not survive the round trip.
        stmt.bindLong(14, value.getCurrentProgress());
        stmt.bindLong(15, value.getExecutionID());
        stmt.bindLong(16, value.getNotificationId());
      }
    };
    // Deletion adapter: one placeholder, filled from the object's token.
    this.__deletionAdapterOfDownloadDB = new EntityDeletionOrUpdateAdapter<DownloadDB>(__db) {
      @Override
      public String createQuery() {
        // Only token selects the row. SQL treats token = NULL as not true, so deleting an object
        // whose token is null removes nothing and raises no error.
        return "DELETE FROM `table_download` WHERE `token` = ?";
      }

      // Binds the single WHERE placeholder. No other field of the object is read.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDB value) {
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }
      }
    };
    // Update adapter: writes every column, then matches the row on token.
    this.__updateAdapterOfDownloadDB = new EntityDeletionOrUpdateAdapter<DownloadDB>(__db) {
      @Override
      public String createQuery() {
        // If the new values break a constraint, OR ABORT stops the statement and raises an error.
        // The exception then skips setTransactionSuccessful in update, and endTransaction rolls
        // the change back.
        return "UPDATE OR ABORT `table_download` SET `title` = ?,`url` = ?,`token` = ?,`status` = ?,`isHidden` = ?,`start_time` = ?,`download_directoryPath` = ?,`fileName` = ?,`fileType` = ?,`totalbyte` = ?,`currentbyte` = ?,`totalDuration` = ?,`currentDuration` = ?,`currentProgress` = ?,`executionID` = ?,`notificationId` = ? WHERE `token` = ?";
      }

      // Fills seventeen placeholders: sixteen SET values in column order, then the token again for
      // the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDB value) {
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
        // Index 3 writes the token into its own column, and index 17 uses the same token as the
        // match key. So this update can change any other column but can never change a row's
        // token. Example: an object with token t whose title changed from A to B finds the row
        // with token t and sets title B, keeping token t.
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        final int _tmp;
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getStart_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStart_time());
        }
        if (value.getDownload_directoryPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownload_directoryPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileType());
        }
        stmt.bindLong(10, value.getTotalbyte());
        stmt.bindLong(11, value.getCurrentbyte());
        stmt.bindLong(12, value.getTotalDuration());
        stmt.bindLong(13, value.getCurrentDuration());
        stmt.bindLong(14, value.getCurrentProgress());
        stmt.bindLong(15, value.getExecutionID());
        stmt.bindLong(16, value.getNotificationId());
        // Index 17 is the WHERE placeholder. A null token matches no row, so the update changes
        // nothing, and update discards the zero count that handle returns.
        if (value.getToken() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getToken());
        }
      }
    };
    // No placeholders, so deleteAllDownloads binds nothing before executing the statement.
    this.__preparedStmtOfDeleteAllDownloads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed, hidden rows and rows in any status
        // included.
        final String _query = "delete from table_download";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row that shares the given executionID changes together. No matching row is not an
        // error.
        final String _query = "update table_download set status =? where executionID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows at exactly 100 change. A row at 99 keeps its old status. The new status comes
        // from the caller.
        final String _query = "update table_download set status =? where currentProgress = 100";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExecutionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SET takes the new id at placeholder 1 and WHERE takes the old id at placeholder 2, the
        // reverse of updateExecutionId's parameter order.
        final String _query = "update table_download set executionID =? where executionID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotalDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by executionID like the status update. totalDuration is the only column it
        // changes.
        final String _query = "update table_download set totalDuration =? where executionID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes three columns in one statement, so a reader never sees a new percent paired with
        // an old status. Placeholders are status, percent, duration, then the executionID to
        // match.
        final String _query = "update table_download set status =? , currentProgress =?, currentDuration= ? where executionID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusByFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on fileName. If several rows share one file name, all of them get the new
        // status.
        final String _query = "update table_download set status =? where fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVisibility = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is placeholder 1 and the token is placeholder 2, the reverse of
        // updateVisibility's parameter order.
        final String _query = "update table_download set isHidden =? where token = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgressByFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only currentProgress and leaves status alone. Reaching 100 through this path
        // does not by itself change status.
        final String _query = "update table_download set currentProgress =? where fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE both use title, so every row whose title equals the old value gets the new
        // one. With duplicate titles, all of them change at once.
        final String _query = "update table_download set title =? where title = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps directly to a String, boolean, int or long, so
  // no type converters are needed to read or write DownloadDB.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one record in its own transaction. If the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the insert back.
  @Override
  public void insert(final DownloadDB downloadDB) {
    // Room rejects this blocking call when it is made inside a suspending (coroutine) transaction.
    // The same guard opens every write and update method below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadDB.insert(downloadDB);
      // Only marking the transaction successful before endTransaction commits it. Remove this line
      // and every insert is silently rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the full-row update built by the update adapter. A DownloadDB whose token is not in
  // the table leaves the table unchanged; it is not inserted.
  @Override
  public void update(final DownloadDB downloadDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and executes the statement and returns the number of rows changed. That count
      // is not passed on to the caller.
      __updateAdapterOfDownloadDB.handle(downloadDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row matching the object's token, in its own transaction. Nothing else in the
  // object has to match the stored row.
  @Override
  public void delete(final DownloadDB downloadDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadDB.handle(downloadDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction. The outer finally always releases the shared statement,
  // so a failed delete still frees it for the next caller.
  @Override
  public void deleteAllDownloads() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when no other caller holds it, and compiles a
    // fresh one otherwise. The release in the finally below unlocks the cached statement again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloads.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, but deleteAllDownloads discards
        // it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllDownloads.release(_stmt);
    }
  }

  // Binds the status and then the execution id, and runs the update in a transaction. Rows with no
  // matching executionID stay as they were, and no count is returned.
  @Override
  public void updateStatus(final String status, final long execution_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // A null status writes NULL into the column. Such a row then drops out of every
    // status-filtered list below, because both = and != against NULL are never true.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // Index 2 is the executionID in the WHERE clause. A long parameter needs no null check.
    _stmt.bindLong(_argIndex, execution_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so that an exception from the update still returns the
      // statement.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Gives every row at exactly 100 percent the caller's status in one statement. Rows at any other
  // percent are untouched.
  @Override
  public void updateAllStatus(final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllStatus.acquire();
    int _argIndex = 1;
    // A null argument writes NULL into status for each matching row, with the same effect on the
    // filtered lists as described for updateStatus.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllStatus.release(_stmt);
    }
  }

  // Renames an execution id across all rows. Example: updateExecutionId(5, 9) binds 9 to SET and 5
  // to WHERE, so every row holding 5 now holds 9. Rows already at 9 keep it and can no longer be
  // told apart from the moved ones by executionID.
  @Override
  public void updateExecutionId(final long old_execution_id, final long execution_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExecutionId.acquire();
    int _argIndex = 1;
    // The new id is bound first because it fills the SET placeholder. Swapping these two binds
    // would move rows from the new id to the old one.
    _stmt.bindLong(_argIndex, execution_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old_execution_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateExecutionId.release(_stmt);
    }
  }

  // Sets the stored total duration for one execution. It is the only update keyed by executionID
  // that changes neither status nor progress.
  @Override
  public void updateTotalDuration(final long total_duration, final long execution_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalDuration.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the duration value and placeholder 2 is the match key, following the order
    // of the SQL text.
    _stmt.bindLong(_argIndex, total_duration);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, execution_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTotalDuration.release(_stmt);
    }
  }

  // Writes the progress string into status, the percent into currentProgress and the duration into
  // currentDuration. Example: updateProgress(s, 40, 1200, 7) sets status s, currentProgress 40 and
  // currentDuration 1200 on the rows whose executionID is 7. A later updateAllStatus reaches those
  // rows only once a call like this has stored 100.
  @Override
  public void updateProgress(final String progress, final int current_percent,
      final long current_duration, final long execution_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // A null progress string writes NULL into status while still updating the numbers.
    if (progress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, progress);
    }
    _argIndex = 2;
    // The int percent is widened to long for binding. No range check is made, so values below 0 or
    // above 100 are stored as given.
    _stmt.bindLong(_argIndex, current_percent);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, current_duration);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, execution_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  // Sets status on rows matched by file name instead of by execution id.
  @Override
  public void updateStatusByFileName(final String status, final String fileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByFileName.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // A null fileName binds NULL, which the WHERE equality never matches, so the call then changes
    // no row.
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusByFileName.release(_stmt);
    }
  }

  // Marks the row with the given token hidden or visible. The list queries that filter on isHidden
  // pick up the change on their next run.
  @Override
  public void updateVisibility(final String token, final boolean isHidden) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisibility.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0 before binding, matching how insert and update store the same
    // column.
    _tmp = isHidden ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null token matches nothing, so visibility is left unchanged.
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateVisibility.release(_stmt);
    }
  }

  // Sets the percentage on rows matched by file name, leaving status and duration as they were.
  @Override
  public void updateProgressByFileName(final int currentProgress, final String fileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressByFileName.acquire();
    int _argIndex = 1;
    // The int is widened to long. As with updateProgress, no range is enforced here.
    _stmt.bindLong(_argIndex, currentProgress);
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgressByFileName.release(_stmt);
    }
  }

  // Renames a title. The parameters arrive as (oldName, newName), but newName is bound first
  // because it fills the SET placeholder and oldName fills the WHERE one.
  @Override
  public void updateFileName(final String oldName, final String newName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileName.acquire();
    int _argIndex = 1;
    // A null newName sets title to NULL on every matching row.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    // A null oldName matches nothing, because title = NULL is never true.
    if (oldName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldName);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFileName.release(_stmt);
    }
  }

  // Returns a live list of every row regardless of status or visibility, newest start_time first.
  @Override
  public LiveData<List<DownloadDB>> getAllDownload() {
    // start_time is text, so DESC compares characters: '9' sorts ahead of '10'. NULL values are
    // smallest in SQLite and so come last in descending order.
    final String _sql = "select * from table_download order by start_time desc";
    // Takes a query object from Room's shared pool, sized for zero arguments. It stays held for as
    // long as the returned LiveData and its callable exist.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches table_download. After any committed write to that table, including the
    // ones from this DAO's update methods, an active observer gets a fresh list computed by call()
    // off the main thread.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_download"}, new Callable<List<DownloadDB>>() {
      @Override
      public List<DownloadDB> call() throws Exception {
        // false asks for the cursor as it is returned rather than a copied one, and null supplies
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws if a column is missing, so a table lacking any of the
          // sixteen fails the whole read.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDownloadDirectoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_directoryPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfTotalbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbyte");
          final int _cursorIndexOfCurrentbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "currentbyte");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
          final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
          final int _cursorIndexOfExecutionID = CursorUtil.getColumnIndexOrThrow(_cursor, "executionID");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          // Capacity is preset to the row count so the list does not grow while filling. An empty
          // table yields an empty list, never null.
          final List<DownloadDB> _result = new ArrayList<DownloadDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDB _item;
            final String _tmpTitle;
            // Each text column is tested with isNull before reading, so a NULL cell always becomes
            // a Java null field in the DownloadDB.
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
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            // Read as an int, then compared with zero. 1 and 0 round-trip exactly, and any other
            // nonzero value also reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpDownload_directoryPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDirectoryPath)) {
              _tmpDownload_directoryPath = null;
            } else {
              _tmpDownload_directoryPath = _cursor.getString(_cursorIndexOfDownloadDirectoryPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpTotalbyte;
            // The numeric columns are read without an isNull test, unlike the text columns above.
            _tmpTotalbyte = _cursor.getLong(_cursorIndexOfTotalbyte);
            final long _tmpCurrentbyte;
            _tmpCurrentbyte = _cursor.getLong(_cursorIndexOfCurrentbyte);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpCurrentDuration;
            _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
            final int _tmpCurrentProgress;
            _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
            final long _tmpExecutionID;
            _tmpExecutionID = _cursor.getLong(_cursorIndexOfExecutionID);
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            // Arguments are positional and follow the table's column order. Several neighbouring
            // parameters share a type, such as fileName and fileType (both String), so a reordered
            // constructor would compile and swap fields silently.
            _item = new DownloadDB(_tmpTitle,_tmpUrl,_tmpToken,_tmpStatus,_tmpIsHidden,_tmpStart_time,_tmpDownload_directoryPath,_tmpFileName,_tmpFileType,_tmpTotalbyte,_tmpCurrentbyte,_tmpTotalDuration,_tmpCurrentDuration,_tmpCurrentProgress,_tmpExecutionID,_tmpNotificationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a throwing column lookup or constructor does not
          // leak it across re-runs.
          _cursor.close();
        }
      }

      // Returns the pooled query when this callable is finalized, which happens only after the
      // LiveData holding it becomes unreachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a live list of rows whose status is the given value or one of 'waiting', 'pause' or
  // 'error', limited to one visibility, newest first.
  @Override
  public LiveData<List<DownloadDB>> getAllRunningDownload(final String status,
      final boolean isHidden) {
    // The parentheses group the four status tests. Without them AND would bind tighter than OR,
    // and the isHidden filter would apply only to the 'error' branch.
    final String _sql = "select * from table_download where (status = ? OR status ='waiting' OR status ='pause' OR status ='error') AND  isHidden = ? order by start_time desc";
    // Sized for two arguments, the status and the visibility flag, bound in that order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status leaves only the three fixed status values able to match, since status = NULL
    // is never true.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    final int _tmp;
    // false binds 0 and true binds 1. Only rows stored with exactly that value match, even though
    // reading treats any nonzero as true.
    _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The arguments were bound once, before the LiveData exists, and every re-run reuses them.
    // Filtering by other values means calling this method again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_download"}, new Callable<List<DownloadDB>>() {
      @Override
      public List<DownloadDB> call() throws Exception {
        // Runs the already-bound query. The callable captures _statement, which is why it is
        // declared final above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDownloadDirectoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_directoryPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfTotalbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbyte");
          final int _cursorIndexOfCurrentbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "currentbyte");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
          final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
          final int _cursorIndexOfExecutionID = CursorUtil.getColumnIndexOrThrow(_cursor, "executionID");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          // One DownloadDB per matching row, in the SQL's start_time order. The list is built
          // fresh on each run, not reused.
          final List<DownloadDB> _result = new ArrayList<DownloadDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDB _item;
            final String _tmpTitle;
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
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            // Named _tmp_1 so it does not shadow the enclosing method's _tmp, which holds the flag
            // bound into the query.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpDownload_directoryPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDirectoryPath)) {
              _tmpDownload_directoryPath = null;
            } else {
              _tmpDownload_directoryPath = _cursor.getString(_cursorIndexOfDownloadDirectoryPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpTotalbyte;
            _tmpTotalbyte = _cursor.getLong(_cursorIndexOfTotalbyte);
            final long _tmpCurrentbyte;
            _tmpCurrentbyte = _cursor.getLong(_cursorIndexOfCurrentbyte);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpCurrentDuration;
            _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
            final int _tmpCurrentProgress;
            _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
            final long _tmpExecutionID;
            _tmpExecutionID = _cursor.getLong(_cursorIndexOfExecutionID);
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            _item = new DownloadDB(_tmpTitle,_tmpUrl,_tmpToken,_tmpStatus,_tmpIsHidden,_tmpStart_time,_tmpDownload_directoryPath,_tmpFileName,_tmpFileType,_tmpTotalbyte,_tmpCurrentbyte,_tmpTotalDuration,_tmpCurrentDuration,_tmpCurrentProgress,_tmpExecutionID,_tmpNotificationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here, not after return, also covers runs that throw partway through the rows.
          _cursor.close();
        }
      }

      // While this callable is reachable the query stays held, so each call to this method holds
      // one pooled query object for its lifetime.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a live list of rows with exactly the given status, of any visibility, newest first.
  // Unlike getAllRunningDownload it has neither the isHidden filter nor the fixed status values.
  @Override
  public LiveData<List<DownloadDB>> getAllRunningm3u8Download(final String status) {
    // A single placeholder and no isHidden clause, so hidden and visible rows both appear.
    final String _sql = "select * from table_download where status = ?  order by start_time desc";
    // Sized for the one status argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status matches no row and yields an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Observes the same single table as every other query here, so a change to any row re-runs it
    // even when that row cannot match the filter.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_download"}, new Callable<List<DownloadDB>>() {
      @Override
      public List<DownloadDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDownloadDirectoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_directoryPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfTotalbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbyte");
          final int _cursorIndexOfCurrentbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "currentbyte");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
          final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
          final int _cursorIndexOfExecutionID = CursorUtil.getColumnIndexOrThrow(_cursor, "executionID");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          // Sized to the cursor's row count before the first moveToNext.
          final List<DownloadDB> _result = new ArrayList<DownloadDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDB _item;
            final String _tmpTitle;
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
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            // Stored 0 reads as visible and 1 as hidden. There is no query-side filter on this
            // column in this method.
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpDownload_directoryPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDirectoryPath)) {
              _tmpDownload_directoryPath = null;
            } else {
              _tmpDownload_directoryPath = _cursor.getString(_cursorIndexOfDownloadDirectoryPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpTotalbyte;
            _tmpTotalbyte = _cursor.getLong(_cursorIndexOfTotalbyte);
            final long _tmpCurrentbyte;
            _tmpCurrentbyte = _cursor.getLong(_cursorIndexOfCurrentbyte);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpCurrentDuration;
            _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
            final int _tmpCurrentProgress;
            _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
            final long _tmpExecutionID;
            _tmpExecutionID = _cursor.getLong(_cursorIndexOfExecutionID);
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            // Builds the record from the sixteen values just read. This mapping is the same in
            // every list query, so a new column must be added to all of them and to the binds
            // above.
            _item = new DownloadDB(_tmpTitle,_tmpUrl,_tmpToken,_tmpStatus,_tmpIsHidden,_tmpStart_time,_tmpDownload_directoryPath,_tmpFileName,_tmpFileType,_tmpTotalbyte,_tmpCurrentbyte,_tmpTotalDuration,_tmpCurrentDuration,_tmpCurrentProgress,_tmpExecutionID,_tmpNotificationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Finalization depends on the garbage collector, so the pooled query goes back to the pool
      // only some time after the LiveData becomes unreachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a live list of rows whose status differs from the given value, of any visibility,
  // newest first.
  @Override
  public LiveData<List<DownloadDB>> getAllIncompleteDownload(final String status) {
    // != is not true when the column is NULL, so rows with a NULL status never appear here.
    // Passing a null argument makes the comparison NULL for every row and returns an empty list.
    final String _sql = "select * from table_download where status != ?  order by start_time desc";
    // Sized for the one status argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_download"}, new Callable<List<DownloadDB>>() {
      @Override
      public List<DownloadDB> call() throws Exception {
        // Each run executes against the current table contents, so a row that changes status drops
        // into or out of this list on the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDownloadDirectoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_directoryPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfTotalbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbyte");
          final int _cursorIndexOfCurrentbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "currentbyte");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
          final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
          final int _cursorIndexOfExecutionID = CursorUtil.getColumnIndexOrThrow(_cursor, "executionID");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          // Empty when every row has the excluded status.
          final List<DownloadDB> _result = new ArrayList<DownloadDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDB _item;
            final String _tmpTitle;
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
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            // Visibility is read back into the record even though this query does not filter on
            // it, so callers can separate hidden rows themselves.
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpDownload_directoryPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDirectoryPath)) {
              _tmpDownload_directoryPath = null;
            } else {
              _tmpDownload_directoryPath = _cursor.getString(_cursorIndexOfDownloadDirectoryPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpTotalbyte;
            _tmpTotalbyte = _cursor.getLong(_cursorIndexOfTotalbyte);
            final long _tmpCurrentbyte;
            _tmpCurrentbyte = _cursor.getLong(_cursorIndexOfCurrentbyte);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpCurrentDuration;
            _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
            final int _tmpCurrentProgress;
            _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
            final long _tmpExecutionID;
            _tmpExecutionID = _cursor.getLong(_cursorIndexOfExecutionID);
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            // Same positional mapping as the other list queries. Here a mismatch would show up as
            // swapped fields in rows of every status except the excluded one.
            _item = new DownloadDB(_tmpTitle,_tmpUrl,_tmpToken,_tmpStatus,_tmpIsHidden,_tmpStart_time,_tmpDownload_directoryPath,_tmpFileName,_tmpFileType,_tmpTotalbyte,_tmpCurrentbyte,_tmpTotalDuration,_tmpCurrentDuration,_tmpCurrentProgress,_tmpExecutionID,_tmpNotificationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if a column lookup throws for a missing column.
          _cursor.close();
        }
      }

      // Releases the one-argument query back to Room's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a live list of rows with exactly the given status and visibility, newest first. The
  // filter depends only on the arguments passed in.
  @Override
  public LiveData<List<DownloadDB>> getAllCompletedDownload(final String status,
      final boolean isHidden) {
    // Both conditions must hold. A row with the right status but the other visibility is excluded.
    final String _sql = "select * from table_download where status = ? AND isHidden = ?  order by start_time desc";
    // Sized for two arguments: the status string and the 0-or-1 flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status matches no row, whatever the visibility argument.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    final int _tmp;
    // Converted to 1 or 0 the same way insert and updateVisibility store it, so the equality can
    // match.
    _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // After updateVisibility flips a row, this list re-runs and the row moves between the hidden
    // and visible results.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_download"}, new Callable<List<DownloadDB>>() {
      @Override
      public List<DownloadDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDownloadDirectoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_directoryPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfTotalbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbyte");
          final int _cursorIndexOfCurrentbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "currentbyte");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
          final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
          final int _cursorIndexOfExecutionID = CursorUtil.getColumnIndexOrThrow(_cursor, "executionID");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          // Empty when no row has this status and visibility pair.
          final List<DownloadDB> _result = new ArrayList<DownloadDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDB _item;
            final String _tmpTitle;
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
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            // Named _tmp_1 to avoid shadowing the outer _tmp that holds the bound flag.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpDownload_directoryPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDirectoryPath)) {
              _tmpDownload_directoryPath = null;
            } else {
              _tmpDownload_directoryPath = _cursor.getString(_cursorIndexOfDownloadDirectoryPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpTotalbyte;
            _tmpTotalbyte = _cursor.getLong(_cursorIndexOfTotalbyte);
            final long _tmpCurrentbyte;
            _tmpCurrentbyte = _cursor.getLong(_cursorIndexOfCurrentbyte);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpCurrentDuration;
            _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
            final int _tmpCurrentProgress;
            _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
            final long _tmpExecutionID;
            _tmpExecutionID = _cursor.getLong(_cursorIndexOfExecutionID);
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            // Maps the sixteen columns positionally into a new DownloadDB for this row.
            _item = new DownloadDB(_tmpTitle,_tmpUrl,_tmpToken,_tmpStatus,_tmpIsHidden,_tmpStart_time,_tmpDownload_directoryPath,_tmpFileName,_tmpFileType,_tmpTotalbyte,_tmpCurrentbyte,_tmpTotalDuration,_tmpCurrentDuration,_tmpCurrentProgress,_tmpExecutionID,_tmpNotificationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees its resources before the next invalidation
          // triggers another run.
          _cursor.close();
        }
      }

      // Returns the two-argument pooled query when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a live list of rows matching one status and one visibility, newest first. Its SQL is
  // the same filter as getAllCompletedDownload, so the status passed in alone decides which
  // downloads appear.
  @Override
  public LiveData<List<DownloadDB>> getAllWaitingDownload(final String status,
      final boolean isHidden) {
    // Both placeholders use equality, so a NULL status or an isHidden value other than 0 or 1
    // never matches.
    final String _sql = "select * from table_download where status = ? AND isHidden = ? order by start_time desc";
    // Pooled query sized for two arguments. It is acquired on each call, so each returned LiveData
    // holds its own.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null binds NULL and yields an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    final int _tmp;
    // Bound once here, so the LiveData keeps reporting the visibility chosen at call time.
    _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Re-runs after any write to table_download, including the frequent updateProgress calls, each
    // of which rebuilds the whole list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_download"}, new Callable<List<DownloadDB>>() {
      @Override
      public List<DownloadDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDownloadDirectoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_directoryPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfTotalbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbyte");
          final int _cursorIndexOfCurrentbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "currentbyte");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
          final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
          final int _cursorIndexOfExecutionID = CursorUtil.getColumnIndexOrThrow(_cursor, "executionID");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          // Presized from getCount, which for a database cursor makes the cursor count its rows
          // before iteration starts.
          final List<DownloadDB> _result = new ArrayList<DownloadDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDB _item;
            final String _tmpTitle;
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
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            // Any nonzero stored value reads as hidden, the same rule as the other list queries.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpDownload_directoryPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDirectoryPath)) {
              _tmpDownload_directoryPath = null;
            } else {
              _tmpDownload_directoryPath = _cursor.getString(_cursorIndexOfDownloadDirectoryPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpTotalbyte;
            _tmpTotalbyte = _cursor.getLong(_cursorIndexOfTotalbyte);
            final long _tmpCurrentbyte;
            _tmpCurrentbyte = _cursor.getLong(_cursorIndexOfCurrentbyte);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpCurrentDuration;
            _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
            final int _tmpCurrentProgress;
            _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
            final long _tmpExecutionID;
            _tmpExecutionID = _cursor.getLong(_cursorIndexOfExecutionID);
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            // Positional construction. The order must match DownloadDB's constructor parameters.
            _item = new DownloadDB(_tmpTitle,_tmpUrl,_tmpToken,_tmpStatus,_tmpIsHidden,_tmpStart_time,_tmpDownload_directoryPath,_tmpFileName,_tmpFileType,_tmpTotalbyte,_tmpCurrentbyte,_tmpTotalDuration,_tmpCurrentDuration,_tmpCurrentProgress,_tmpExecutionID,_tmpNotificationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor whether the loop finishes or throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Gives the query object back to Room's pool once the callable is finalized.
        _statement.release();
      }
    });
  }

  // Returns a live list of rows with the given status and visibility, newest first. Which rows
  // count as completed or hidden depends entirely on the two arguments.
  @Override
  public LiveData<List<DownloadDB>> getAllCompletedAndHiddenFilesList(final String status,
      final boolean isHidden) {
    // Equality on both columns. Rows stored with NULL in status never appear.
    final String _sql = "select * from table_download where status = ? AND  isHidden = ? order by start_time desc";
    // Two arguments: status first, then the flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status makes the whole query return nothing.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    final int _tmp;
    // true binds 1 and false binds 0. Passing false here returns visible rows, whatever the
    // method's name says.
    _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Observes table_download, so hiding or unhiding a row through updateVisibility updates this
    // list on the next run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_download"}, new Callable<List<DownloadDB>>() {
      @Override
      public List<DownloadDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDownloadDirectoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_directoryPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfTotalbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbyte");
          final int _cursorIndexOfCurrentbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "currentbyte");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
          final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
          final int _cursorIndexOfExecutionID = CursorUtil.getColumnIndexOrThrow(_cursor, "executionID");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          // An empty result is an empty list, which observers receive like any other value.
          final List<DownloadDB> _result = new ArrayList<DownloadDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDB _item;
            final String _tmpTitle;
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
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            // Read as an int and compared with zero to rebuild the boolean.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpDownload_directoryPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDirectoryPath)) {
              _tmpDownload_directoryPath = null;
            } else {
              _tmpDownload_directoryPath = _cursor.getString(_cursorIndexOfDownloadDirectoryPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpTotalbyte;
            _tmpTotalbyte = _cursor.getLong(_cursorIndexOfTotalbyte);
            final long _tmpCurrentbyte;
            _tmpCurrentbyte = _cursor.getLong(_cursorIndexOfCurrentbyte);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpCurrentDuration;
            _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
            final int _tmpCurrentProgress;
            _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
            final long _tmpExecutionID;
            _tmpExecutionID = _cursor.getLong(_cursorIndexOfExecutionID);
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            // Rebuilds the record from the current row's sixteen values.
            _item = new DownloadDB(_tmpTitle,_tmpUrl,_tmpToken,_tmpStatus,_tmpIsHidden,_tmpStart_time,_tmpDownload_directoryPath,_tmpFileName,_tmpFileType,_tmpTotalbyte,_tmpCurrentbyte,_tmpTotalDuration,_tmpCurrentDuration,_tmpCurrentProgress,_tmpExecutionID,_tmpNotificationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if constructing the DownloadDB throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled two-argument query once this callable is finalized.
        _statement.release();
      }
    });
  }

  // Returns a live list of rows with the given status and visibility, newest first. The SQL
  // matches getAllCompletedAndHiddenFilesList, so the isHidden argument alone picks hidden or
  // visible rows.
  @Override
  public LiveData<List<DownloadDB>> getAllCompletedAndVisibleFileList(final String status,
      final boolean isHidden) {
    // Same two equality filters as the other status-and-visibility queries, with the same
    // start_time string ordering.
    final String _sql = "select * from table_download where status = ? AND  isHidden = ? order by start_time desc";
    // Acquires a two-argument query from the pool, held until finalization.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status matches no row and yields an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    final int _tmp;
    // Passing false binds 0 and selects rows written with isHidden false.
    _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Each active observer gets a new list after every committed change to table_download.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_download"}, new Callable<List<DownloadDB>>() {
      @Override
      public List<DownloadDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDownloadDirectoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_directoryPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfTotalbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbyte");
          final int _cursorIndexOfCurrentbyte = CursorUtil.getColumnIndexOrThrow(_cursor, "currentbyte");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
          final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
          final int _cursorIndexOfExecutionID = CursorUtil.getColumnIndexOrThrow(_cursor, "executionID");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          // Capacity equals the number of matching rows.
          final List<DownloadDB> _result = new ArrayList<DownloadDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDB _item;
            final String _tmpTitle;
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
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            // 0 becomes false and any other value becomes true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpDownload_directoryPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDirectoryPath)) {
              _tmpDownload_directoryPath = null;
            } else {
              _tmpDownload_directoryPath = _cursor.getString(_cursorIndexOfDownloadDirectoryPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpTotalbyte;
            _tmpTotalbyte = _cursor.getLong(_cursorIndexOfTotalbyte);
            final long _tmpCurrentbyte;
            _tmpCurrentbyte = _cursor.getLong(_cursorIndexOfCurrentbyte);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpCurrentDuration;
            _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
            final int _tmpCurrentProgress;
            _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
            final long _tmpExecutionID;
            _tmpExecutionID = _cursor.getLong(_cursorIndexOfExecutionID);
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            // Same positional mapping as every list query in this class. Keep all copies and
            // DownloadDB's constructor in step.
            _item = new DownloadDB(_tmpTitle,_tmpUrl,_tmpToken,_tmpStatus,_tmpIsHidden,_tmpStart_time,_tmpDownload_directoryPath,_tmpFileName,_tmpFileType,_tmpTotalbyte,_tmpCurrentbyte,_tmpTotalDuration,_tmpCurrentDuration,_tmpCurrentProgress,_tmpExecutionID,_tmpNotificationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so each run leaves no open cursor behind.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query to Room once the garbage collector finalizes this callable.
        _statement.release();
      }
    });
  }
}

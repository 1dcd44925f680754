/*
 * Declares the bookmark operations: single-row insert, update and delete, a clear-all, and a live
 * list of every bookmark.
 */
package video.master.downloader.room.bookmarks;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface BookMarksDao {
  void delete(BookMarksDB bookmarksDB);

  void deleteAllBookmark();

  LiveData<List<BookMarksDB>> getAllBookmarks();

  void insert(BookMarksDB bookmarksDB);

  void update(BookMarksDB bookmarksDB);
}

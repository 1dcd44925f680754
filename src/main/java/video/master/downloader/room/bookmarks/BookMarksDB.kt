/*
 * Room entity for one bookmark row in table_bookmarks, holding a title, URL and icon bytes; equals
 * and hashCode are overridden so instances match when all four fields match by value.
 */
package video.master.downloader.room.bookmarks

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_bookmarks")
data class BookMarksDB(
    val title: String,
    val url: String,
    val icon : ByteArray,
    @PrimaryKey(autoGenerate = true) val id: Int? = null
) {

    // The icon bytes are compared by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BookMarksDB

        if (title != other.title) return false
        if (url != other.url) return false
        if (!icon.contentEquals(other.icon)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + icon.contentHashCode()
        // A null id, as on a bookmark not yet inserted, hashes as 0, so unsaved bookmarks with
        // equal content share a hash.
        result = 31 * result + (id ?: 0)
        return result
    }
}

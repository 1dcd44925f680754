/*
 * Room entity for the "table_history" table, storing each visited page's title, url, date text and
 * icon bytes.
 */
package video.master.downloader.room.history

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is null until insert, so Room generates the key. The icon is kept as raw bytes in a BLOB
 * column.
 */
@Entity(tableName = "table_history")
data class HistoryDB(


    @ColumnInfo(name = "Title")
    val title: String,


    @ColumnInfo(name = "url")
    val url: String,


    @ColumnInfo(name = "date")
    val date: String,


    @ColumnInfo(name = "bitmap", typeAffinity = ColumnInfo.BLOB)
    val icon: ByteArray,

    @PrimaryKey(autoGenerate = true)
    val id: Int? = null
)

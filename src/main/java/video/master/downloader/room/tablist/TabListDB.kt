/*
 * Room entity for the "table_tablist" table, holding each tab's url, title, date text, status text
 * and icon bytes.
 */
package video.master.downloader.room.tablist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The fields are var so a row can be changed and saved again. The id stays null until Room assigns
 * it on insert.
 */
@Entity(tableName = "table_tablist")

data class TabListDB(


        @ColumnInfo(name = "url")
        var url: String,


        @ColumnInfo(name = "Title")
        var title: String,


        @ColumnInfo(name = "date")
        var date: String,

        @ColumnInfo(name = "Status")
        var status: String,


        @ColumnInfo(name = "bitmap", typeAffinity = ColumnInfo.BLOB)
        var icon: ByteArray,

        @PrimaryKey(autoGenerate = true)
        val id: Int? = null
)

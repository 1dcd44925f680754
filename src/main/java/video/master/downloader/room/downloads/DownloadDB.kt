/*
 * Room entity for one download row in table_download, keyed by token, that also implements
 * Parcelable so it can be written to and rebuilt from a Parcel. writeToParcel and the parcel
 * constructor must handle the sixteen fields in the same order and with the same types, or every
 * later field is read from the wrong bytes; CREATOR is the hook Android uses to unmarshal it.
 */
package video.master.downloader.room.downloads

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_download")
data class DownloadDB(
    var title : String,
    var url : String,
    @PrimaryKey var token: String,
    var status: String,
    var isHidden: Boolean,
    var start_time: String,
    var download_directoryPath : String,
    var fileName : String,
    var fileType : String,
    var totalbyte: Long,
    var currentbyte: Long,
    var totalDuration: Long,
    var currentDuration: Long,
    var currentProgress: Int,
    var executionID: Long,
    var notificationId: Int

): Parcelable {

        /**
         * String.valueOf turns a null read into the text "null" instead of passing null to a
         * non-null String parameter, so a missing string becomes that text rather than failing.
         */
        constructor(parcel: Parcel) : this(
               java.lang.String.valueOf(parcel.readString()),
                java.lang.String.valueOf(parcel.readString()),
                java.lang.String.valueOf(parcel.readString()),
                java.lang.String.valueOf(parcel.readString()),
                parcel.readByte() != 0.toByte(),
                java.lang.String.valueOf(parcel.readString()),
                java.lang.String.valueOf(parcel.readString()),
                java.lang.String.valueOf(parcel.readString()),
                java.lang.String.valueOf(parcel.readString()),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
               parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(url)
                parcel.writeString(token)
                parcel.writeString(status)
                // The boolean travels as one byte: the constructor reads any nonzero byte as true,
                // matching the 1 or 0 written here.
                parcel.writeByte(if (isHidden) 1 else 0)
                parcel.writeString(start_time)
                parcel.writeString(download_directoryPath)
                parcel.writeString(fileName)
                parcel.writeString(fileType)
                parcel.writeLong(totalbyte)
                parcel.writeLong(currentbyte)
                parcel.writeLong(totalDuration)
                parcel.writeLong(currentDuration)
                parcel.writeInt(currentProgress)
                parcel.writeLong(executionID)
                parcel.writeInt(notificationId)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<DownloadDB> {
                override fun createFromParcel(parcel: Parcel): DownloadDB {
                        return DownloadDB(parcel)
                }

                /**
                 * Returns size empty slots, for example newArray(3) gives three nulls.
                 */
                override fun newArray(size: Int): Array<DownloadDB?> {
                        return arrayOfNulls(size)
                }
        }
}

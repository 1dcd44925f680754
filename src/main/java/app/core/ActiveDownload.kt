package app.core

/** A running download and the file name DownloadService knows it by. */
data class ActiveDownload(val task: DownloadTask, val fileName: String)

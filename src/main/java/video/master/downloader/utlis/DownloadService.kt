/*
 * Runs downloads as a started Android service. Each add intent becomes a DownloadRequest, which is
 * listed in the shared observable downloadList, shown in a foreground progress notification and
 * handed to a DownloadTask on the AsyncTask thread pool. The task reports back through the
 * DownloadCallback overrides, which update the listed entry's progress and status, save finished
 * entries through the Room DAO on an IO coroutine, and refresh a notification whose id is parsed
 * from the file name. Pause, resume and cancel intents act on that same file name across
 * activeTasks, requests, pausedTasks and downloadList, so those collections must be kept in step.
 */
package video.master.downloader.utlis

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.webkit.MimeTypeMap

import androidx.databinding.ObservableArrayList

import androidx.core.app.NotificationCompat

import java.util.LinkedList
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.core.ActiveDownload
import app.core.AdConstants
import app.core.DownloadTask
import app.core.DownloadRequest
import app.core.DownloadCallback
import app.core.Preferences
import app.core.RemoveDownloadJob
import app.core.RemoveDownloadRunnable

import video.master.downloader.R
import video.master.downloader.dashboardui.progress.ProgressFragment
import video.master.downloader.room.downloads.DIDownloadDatabase
import video.master.downloader.room.downloads.DownloadDB
import video.master.downloader.room.downloads.DownloadDao

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The service passes itself as the callback to each DownloadTask, so results, progress and errors
 * for every download arrive on the overrides below.
 */
class DownloadService : Service(), DownloadCallback {

    /**
     * Set in onCreate and used from IO coroutines to insert finished entries.
     */
    lateinit var dbDao: DownloadDao
    private lateinit var notificationManager: NotificationManager
    /**
     * Replaced on every startDownload, so updateNotification and postState change the most
     * recently built builder, while the id they pass to notify still selects the download.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var pref: Preferences
    /**
     * Drained in FIFO order, one request per call, by startNextDownload.
     */
    private var pendingRequests: LinkedList<DownloadRequest> = LinkedList()
    /**
     * Pairs each running DownloadTask with its file name; pause, cancel and resume find tasks here
     * by that name.
     */
    private var activeTasks = ArrayList<ActiveDownload>()
    /**
     * Compared with the id carried by a DownloadManager completion broadcast.
     */
    private var activeDownloadId: Long = -1
    /** Every download request by file name, kept so a paused download can be started again. */
    private val requests = HashMap<String, DownloadRequest>()
    /** The stopped task of each paused download, until it has finished writing. */
    private val pausedTasks = HashMap<String, DownloadTask>()
    companion object {
        // @JvmField exposes the list as a plain static field to Java callers; as an
        // ObservableArrayList it notifies listeners on add, remove and set, which is why setStatus
        // writes entries back.
        @JvmField
        val downloadList = ObservableArrayList<DownloadDB>()

        /** Status of a download that stopped on an error. */
        const val DOWNLOAD_FAILED = "Failed"
    }
    /**
     * For the tracked download id, reads its status from DownloadManager and re-broadcasts it
     * locally as "download_completed" or "download_failed"; other ids are ignored.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    if (downloadId == activeDownloadId) {
                        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                        val query = DownloadManager.Query().setFilterById(downloadId)
                        val cursor = downloadManager.query(query)
                        if (cursor != null && cursor.moveToFirst()) {
                            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                val intent = Intent("download_completed")
                                LocalBroadcastManager.getInstance(this@DownloadService).sendBroadcast(intent)
                            } else {
                                val intent = Intent("download_failed")
                                LocalBroadcastManager.getInstance(this@DownloadService).sendBroadcast(intent)
                            }
                            cursor.close()
                        }
                    }
                } else if (intent.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) {
                    // No action on notification click
                }
            }
        }
    }

    /**
     * Returning null means the service cannot be bound and is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        dbDao = DIDownloadDatabase.getInstance(application).downloadDao()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder = NotificationCompat.Builder(this, "DownloadServiceChannel")
            .setSmallIcon(R.drawable.ic_splash_icon)
        // The channel id must match the one given to every builder, or notifications are not shown
        // on devices that require channels.
        val channel = NotificationChannel(
            "DownloadServiceChannel",
            "Download Service Channel",
            NotificationManager.IMPORTANCE_LOW
        )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        // Registered for the service's lifetime and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Check for action in intent and handle accordingly
        pref = Preferences(this)
        // An intent with no action does nothing and the service simply returns START_NOT_STICKY.
        intent?.action?.let { action ->
            when (action) {
                "com.example.yourapp.ADD_DOWNLOAD" -> {
                    val downloadUrl = intent.getStringExtra("download_url")
                    val masterUrl = intent.getStringExtra("master_url")
                    val audioUrl = intent.getStringExtra("audio_url")
                    val fileName = intent.getStringExtra("file_name")
                    val fileNameStorage = intent.getStringExtra("file_name_storage")

                    if (!(downloadUrl?.contains(".m3u8", false) == true || downloadUrl?.contains(
                            ".hls",
                            false
                        ) == true ||downloadUrl?.contains(
                            ".ts",
                            false
                        ) == true)){
                        if (downloadUrl != null && fileName != null && fileNameStorage != null && masterUrl != null  && audioUrl != null) {
                            val request = DownloadRequest(downloadUrl, fileName, fileNameStorage,masterUrl,audioUrl)
                           startDownload(request)
                        }

                    }else{
                        if (fileName != null && fileNameStorage != null && masterUrl != null && audioUrl != null) {
                            val request = DownloadRequest(downloadUrl,fileName,fileNameStorage,masterUrl,audioUrl)
                            startDownload(request)
                        }

                    }
                }
                "com.example.yourapp.PAUSE_DOWNLOAD" -> {
                    // Handle pause download logic here
                    pauseDownload(intent.getStringExtra("file_name"))
                }
                "com.example.yourapp.RESUME_DOWNLOAD" -> {
                    resumeDownload(intent.getStringExtra("file_name"))
                }
                "com.example.yourapp.CANCEL_DOWNLOAD" -> {
                    // Handle cancel download logic here
                    val fileName = intent.getStringExtra("file_name")
                    // The task is flagged cancelled before it leaves activeTasks so the running
                    // task can see the flag, and the request is forgotten so a later resume finds
                    // nothing.
                    activeTasks.find { it.fileName == fileName }?.task?.cancelled = true
                    activeTasks.removeAll { it.fileName == fileName }
                    requests.remove(fileName)
                    // An explicit iterator lets entries be removed during the traversal; each
                    // removed entry gets a "Download Cancelled" notification.
                    val iterator = downloadList.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.fileName == fileName) {
                            iterator.remove()
                            updateNotification(item.currentProgress, fileName!!, item.title,true)

                        }
                    }
                    // A paused or failed download has no task left to stop the service.
                    if (downloadList.isEmpty() && activeTasks.isEmpty()) {
                        stopSelf()
                    }
                }
            }
        }

        // START_NOT_STICKY: if the system kills the service it is not recreated, and the in-memory
        // queues and maps are lost.
        return START_NOT_STICKY
    }



    /**
     * Records the request, puts the service in the foreground with a fresh progress notification,
     * starts a DownloadTask and registers it in activeTasks; called for new, resumed and queued
     * requests.
     */
    private fun startDownload(request: DownloadRequest) {
        val fileNameInStorage = request.fileNameInStorage
        // Kept by file name so resumeDownload can rebuild the same download later.
        requests[request.fileName] = request
        recordDownload(request)
        notificationBuilder = NotificationCompat.Builder(this, "DownloadServiceChannel")
            .apply {
                setContentTitle("Downloading..")
                setContentText(fileNameInStorage)
                setOnlyAlertOnce(true)
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_LOW)
                setSmallIcon(R.drawable.ic_splash_icon, R.style.NotificationIconStyle)
                setProgress(100, 0, false)
            }
        // Drops the first 11 characters, removes underscores and parses the rest as an Int: a
        // remainder of "12_34_56" gives 123456. A shorter name, a non-digit remainder or a number
        // beyond Int range throws. The same formula is used for every notification and listed
        // entry.
        val id = request.fileName.substring(11).replace("_", "").toInt()
        // Each new start replaces the foreground notification with this download's one.
        startForeground(id, notificationBuilder.build())
        val download = DownloadTask(this@DownloadService, applicationContext)

        val fileExt = MimeTypeMap.getFileExtensionFromUrl(request.url)
        val mimeType =
            if (fileExt != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt) else null

        if (request.url.contains(".m3u8", false) || request.url.contains(
                ".hls",
                false
            ) || request.url.contains(
                ".ts",
                false
            )) {
            // The two calls differ only in the sixth argument: stream URLs pass masterUrl, all
            // others pass the download URL itself.
            download.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                request.url,
                pref.getString(AdConstants.DOWNLOAD_PATH),
                request.fileNameInStorage,
                request.fileName,
                mimeType,
                request.masterUrl,
                request.audioUrl
            )
        } else {

            download.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                request.url,
                pref.getString(AdConstants.DOWNLOAD_PATH),
                request.fileNameInStorage,
                request.fileName,
                mimeType,
                request.url,
                request.audioUrl
            )
        }

        // Added after the task starts, so pause and cancel can only find a download once this line
        // has run.
        activeTasks.add(ActiveDownload(download, request.fileName))
    }

    /**
     * Removes the task by identity rather than by name, clears every listed entry with that file
     * name, and stops the service, dropping its notification, once nothing is listed.
     */
    override fun onResult(fileName: String?, task: DownloadTask) {
        activeTasks.removeAll { it.task == task }

        val iterator = downloadList.iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.fileName == fileName) {
                iterator.remove() // Remove the item from the list
            }
        }

        if (downloadList.isEmpty()){
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    /**
     * Marks the listed entry 100 percent and completed, saves it, and removes it 500 ms later via
     * RemoveDownloadRunnable.
     */
    override fun onDownloadComplete(fileName: String?, url: String?) {
        activeTasks.removeAll { it.fileName == fileName }
        requests.remove(fileName)
        downloadList.findLast {
            it.fileName == fileName
        }?.let {
            it.currentProgress = 100
        }
        downloadList.findLast {
            it.fileName == fileName
        }?.let {
            it.status = AdConstants.COMPLETED
        }
        // The entry is looked up again when the coroutine runs, so what is saved is the entry as
        // listed at that moment; if it has already gone, nothing is inserted.
        GlobalScope.launch(Dispatchers.IO) {
            val downloadModel = downloadList.findLast {
                it.fileName == fileName
            }
            downloadModel?.let { dbDao.insert(it) }
        }
        val handler = Handler(Looper.getMainLooper())
        val delayMillis: Long = 500
        handler.postDelayed(RemoveDownloadRunnable(fileName, this), delayMillis)

        // Only .m3u8 and .hls URLs move the pending queue on from here.
        if (url?.contains(".m3u8",false) == true || url?.contains(".hls",false) == true){
            startNextDownload()
        }
    }

    /**
     * Below 100, stores the progress on the listed entry, tells ProgressFragment's listener and
     * refreshes the notification; at exactly 100, finishes the entry as completed.
     */
    override fun onProgressUpdate(progress: Int, fileName: String?) {
        if (progress < 100) {
            val data = downloadList.findLast {
                it.fileName == fileName
            }
            data?.currentProgress = progress
            data?.let { model ->
                ProgressFragment.downloadListener?.onDownloadUpdated(model)
            }
            data?.let {
                updateNotification(
                    progress,
                    fileName!!,
                    it.title,
                    false
                )
            }
        } else if (progress == 100) {
            val data = downloadList.findLast {
                it.fileName == fileName
            }
            data?.currentProgress = 100
            data?.status = AdConstants.COMPLETED
            // A title without a known media extension gets one from fileType: "clip" with
            // "video/mp4" becomes "clip.mp4", while "photo" with any non-video type becomes
            // "photo.jpg". A title already ending in ".PNG" is kept, since the check ignores case.
            if (data?.title?.endsWith(".mp4", true) != true && data?.title?.endsWith(
                    ".jpg",
                    true
                ) != true && data?.title?.endsWith(".webp", true) != true &&
                data?.title?.endsWith(".jpeg", true) != true && data?.title?.endsWith(".png", true) != true
            ) {
                val newTitle = if (data?.fileType?.contains(
                        "video",
                        true
                    ) == true
                )
                    data?.title + ".mp4" else data?.title + ".jpg"
                data?.title = newTitle
            }
           // fileName!! throws if the task reported a null name.
           updateNotification(progress, fileName!!, data?.title, false)
            GlobalScope.launch(Dispatchers.IO) {
                val downloadModel = downloadList.findLast {
                    it.fileName == fileName
                }
                downloadModel?.let { dbDao.insert(it) }
            }
            val handler = Handler(Looper.getMainLooper())
            val delayMillis: Long = 500
            // Removal is deferred 500 ms on the main looper, after the save coroutine has been
            // launched.
            handler.postDelayed(RemoveDownloadJob(fileName, this), delayMillis)
        }

    }

    /**
     * Mutates the shared builder into a cancelled, in-progress or completed state and reposts it
     * under the id derived from the file name; only the in-progress state is ongoing and so not
     * swipeable.
     */
    private fun updateNotification(
        progress: Int,
        fileName: String,
        title: String?,
        cancelled: Boolean
    ) {
        // Same derivation as in startDownload, so this updates that download's own notification.
        val id = fileName.substring(11).replace("_", "").toInt()
        if (cancelled) {
            notificationBuilder.apply {
                setProgress(100, progress, false)
                setContentInfo(title)
                setContentTitle("Download Cancelled")
                setOngoing(false)
                setChronometerCountDown(true)
            }
        } else {
            // Continue updating the notification for active downloads
            if (progress < 100) {
                notificationBuilder.apply {
                    setProgress(100, progress, false)
                    setContentInfo(title)
                    setContentTitle("Downloading..")
                    setOngoing(true)
                    setChronometerCountDown(true)
                }
            } else {
                notificationBuilder.apply {
                    setProgress(100, progress, false)
                    setContentInfo(title)
                    setContentTitle("Download Completed")
                    setOngoing(false)
                    setChronometerCountDown(true)
                }
            }


        }
        notificationManager.notify(id, notificationBuilder.build())
        // Once a download ends and no other is running, DETACH keeps the posted notification
        // visible but no longer tied to the service's foreground state, so it stays after the
        // service stops.
        if ((cancelled || progress >= 100) && activeTasks.none { it.fileName != fileName }) stopForeground(STOP_FOREGROUND_DETACH)
    }


    /**
     * poll takes the head of the queue; with the queue empty and nothing listed, the service
     * leaves the foreground, removing its notification, and stops.
     */
    private fun startNextDownload() {
        if (pendingRequests.isNotEmpty()) {
            val nextRequest = pendingRequests.poll()
            nextRequest?.let {
                startDownload(nextRequest)
            }

        } else if (downloadList.isEmpty()) {
            stopForeground(true)
            stopSelf()
        }
    }

    /** The download failed: it stays listed as failed until it is cancelled. */
    override fun onError(progress: Int, fileName: String?) {
        activeTasks.removeAll { it.fileName == fileName }
        // setStatus returns null for an unlisted name, in which case no notification is posted.
        setStatus(fileName, DOWNLOAD_FAILED)?.let { postState(it, "Download Failed") }
    }

    /** No task reports stream addresses; the download list is keyed by file name alone. */
    override fun onUrls(str: String?, str2: String?) {
    }

    /**
     * Adds the download to downloadList (what the progress page shows) unless the sender already
     * listed it under this file name.
     */
    private fun recordDownload(request: DownloadRequest) {
        // Because of this guard a resumed download keeps its existing entry and status instead of
        // getting a second one.
        if (downloadList.any { it.fileName == request.fileName }) return
        val isStream = request.url.contains(".m3u8") || request.url.contains(".hls") || request.url.contains(".ts")
        val fileExt = MimeTypeMap.getFileExtensionFromUrl(request.url)
        // Stream URLs are always typed "video/mp4"; others take the MIME type of their URL
        // extension, or an empty string when none is known.
        val fileType = if (isStream) "video/mp4" else fileExt?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: ""
        val now = System.currentTimeMillis()
        // The last argument is the same number used as the notification id, and the current time
        // is stored both as text and as a number.
        downloadList.add(
            DownloadDB(
                request.fileNameInStorage, request.url, UUID.randomUUID().toString(), AdConstants.DOWNLOADING, false,
                now.toString(), pref.getString(AdConstants.DOWNLOAD_PATH).toString(), request.fileName, fileType,
                0L, 0L, 0L, 0L, 0, now, request.fileName.substring(11).replace("_", "").toInt()
            )
        )
    }

    /** Stops the running download but keeps it listed as paused, with what it needs to start again. */
    private fun pauseDownload(fileName: String?) {
        // filter builds a separate list, so removing from activeTasks inside forEach does not
        // disturb the iteration; each task is flagged both paused and cancelled.
        activeTasks.filter { it.fileName == fileName }.forEach {
            it.task.paused = true
            it.task.cancelled = true
            activeTasks.remove(it)
            pausedTasks[it.fileName] = it.task
        }
        setStatus(fileName, AdConstants.PAUSED)?.let { postState(it, "Download Paused") }
    }

    /** Starts a paused download again from the beginning. */
    private fun resumeDownload(fileName: String?) {
        // A cancelled or completed download has no stored request, so resuming it does nothing; a
        // download already running is not started twice.
        val request = requests[fileName] ?: return
        if (activeTasks.any { it.fileName == fileName }) return
        // The stopped task drops its partial file when it ends; the new one starts after that.
        if (pausedTasks[fileName]?.status?.let { it != AsyncTask.Status.FINISHED } == true) {
            // Retries every 300 ms on the main looper until the old task reports FINISHED, with no
            // limit on the number of retries.
            Handler(Looper.getMainLooper()).postDelayed({ resumeDownload(fileName) }, 300)
            return
        }
        // The existing entry is switched back to downloading, and startDownload's recordDownload
        // leaves it in place because it is still listed.
        pausedTasks.remove(fileName)
        setStatus(fileName, AdConstants.DOWNLOADING)
        startDownload(request)
    }

    /** Sets the status of the listed download and tells the list; returns the entry, if listed. */
    private fun setStatus(fileName: String?, status: String): DownloadDB? {
        // Writing the same object back through set makes the ObservableArrayList report a change,
        // which assigning the field alone would not.
        val index = downloadList.indexOfFirst { it.fileName == fileName }
        if (index == -1) return null
        val item = downloadList[index]
        item.status = status
        downloadList[index] = item
        return item
    }

    /** Replaces the download's notification with a dismissible one showing its state. */
    private fun postState(item: DownloadDB, state: String) {
        // Reuses the last built builder and makes the notification dismissible by clearing
        // ongoing.
        notificationBuilder.apply {
            setProgress(100, item.currentProgress, false)
            setContentInfo(item.title)
            setContentTitle(state)
            setOngoing(false)
        }
        notificationManager.notify(item.fileName.substring(11).replace("_", "").toInt(), notificationBuilder.build())
        // The service leaves the foreground only when no task is still running, and the
        // notification stays visible after that.
        if (activeTasks.isEmpty()) stopForeground(STOP_FOREGROUND_DETACH)
    }

    /**
     * Undoes the receiver registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(downloadReceiver)
    }
}

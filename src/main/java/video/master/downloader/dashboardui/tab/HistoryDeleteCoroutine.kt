/*
 * Passes the given HistoryDB entry to historyVM's historyDao.delete, nothing else.
 */
package video.master.downloader.dashboardui.tab

import video.master.downloader.room.history.HistoryDB

fun TabFragment.historyDeleteCoroutine(history: HistoryDB) {

    historyVM.historyDao.delete(history)

}

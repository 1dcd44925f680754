/*
 * Calls vm.updateTab with tabItem whenever tabItem is set; null means no update.
 */
package video.master.downloader.dashboardui.tab

fun TabFragment.tabTitleUpdateCoroutine(){
    tabItem?.let { tab -> vm.updateTab(tab) }
}

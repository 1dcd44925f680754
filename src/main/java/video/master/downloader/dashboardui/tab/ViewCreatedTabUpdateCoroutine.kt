/*
 * Updates the tab through vm.updateTab using tabItem, doing nothing when it is null.
 */
package video.master.downloader.dashboardui.tab

fun TabFragment.viewCreatedTabUpdateCoroutine(){
    tabItem?.let { tab -> vm.updateTab(tab) }
}

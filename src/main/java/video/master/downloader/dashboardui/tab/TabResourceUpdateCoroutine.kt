/*
 * Sends the fragment's tabItem to vm.updateTab, skipping the call when it is null.
 */
package video.master.downloader.dashboardui.tab

fun TabFragment.tabResourceUpdateCoroutine() {
    tabItem?.let { tab -> vm.updateTab(tab) }
}

/*
 * Hands tabItem to vm.updateTab when it is set; a null tabItem does nothing.
 */
package video.master.downloader.dashboardui.tab

fun TabFragment.pageStartedTabUpdateCoroutine() {
    tabItem?.let { tab -> vm.updateTab(tab) }
}

/*
 * Passes tabItem to vm.updateTab if tabItem is non-null, otherwise nothing happens.
 */
package video.master.downloader.dashboardui.tab

fun TabFragment.tabIconUpdateCoroutine(){
    tabItem?.let { tab -> vm.updateTab(tab) }
}

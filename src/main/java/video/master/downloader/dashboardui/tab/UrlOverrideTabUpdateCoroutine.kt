/*
 * Forwards tabItem to vm.updateTab; a null tabItem leaves the view model untouched.
 */
package video.master.downloader.dashboardui.tab

fun TabFragment.urlOverrideTabUpdateCoroutine() {
    tabItem?.let { tab -> vm.updateTab(tab) }
}

/*
 * Opens the download bottom sheet for a page URL and its size list, both taken from the tab
 * screen's JavaScript interface. When run, it returns at once unless the fragment is added and the
 * activity is neither finishing nor destroyed. Otherwise it launches ShowBottomSheetCoroutine in a
 * new scope.
 */
package app.dashboard.observers

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sizes.SizeItem
import video.master.downloader.dashboardui.tab.ShowBottomSheetCoroutine
import video.master.downloader.dashboardui.tab.TabFragment

class ShowDownloadSheetRunnable(
    private val jsInterface: TabFragment.JsInterface, private val url: String, private val allSizes: ArrayList<SizeItem>
) : Runnable {

    override fun run() {
        // Check if fragment is attached and the activity is not finishing or destroyed
        if (!jsInterface.fragment.isAdded || jsInterface.activity.isFinishing ||
            jsInterface.activity.isDestroyed
        ) {
            return
        }

        // The cast throws ClassCastException if the interface's activity is not a
        // FragmentActivity.
        val activity = jsInterface.activity as FragmentActivity
        val adsManager = jsInterface.adsManager

        // Launch the bottom sheet coroutine on a new scope
        if (!(jsInterface.activity).isFinishing && !(jsInterface.activity).isDestroyed && jsInterface.fragment.isAdded) {
            // Each run makes its own scope on the IO dispatcher, and nothing here keeps a
            // reference to it.
            val scope = CoroutineScope(
                Dispatchers.IO)
            scope.launch(block =
                ShowBottomSheetCoroutine(
                    url,
                    allSizes,
                    jsInterface,
                    adsManager,
                    activity,
                    null
                )
            )
        }
    }
}

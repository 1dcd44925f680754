package app.dashboard.observers

import androidx.fragment.app.FragmentActivity
import video.master.downloader.dashboardui.tab.ShowBottomSheetCoroutine
import video.master.downloader.dashboardui.tab.TabFragment

class SizeFetchRunnable(
    private val jsInterface: TabFragment.JsInterface, private val url: String, private val allSizes: ArrayList<String>
) : Runnable {

    override fun run() {
        // Check if fragment is attached and the activity is not finishing or destroyed
        if (!jsInterface.fragment.isAdded || jsInterface.activity.isFinishing ||
            jsInterface.activity.isDestroyed
        ) {
            return
        }

        // The activity must be a FragmentActivity or this cast throws ClassCastException.
        val activity = jsInterface.activity as FragmentActivity
        val adsManager = jsInterface.adsManager

        // Launch the bottom sheet coroutine on a new scope
        if (!(jsInterface.activity).isFinishing && !(jsInterface.activity).isDestroyed && jsInterface.fragment.isAdded) {
            // The bottom sheet runs in a fresh scope, not one tied to the fragment's lifecycle.
            val scope = hb.h0_2.a(
                hb.s0_2.c)
            hb.f_2.b(scope, null,
                ShowBottomSheetCoroutine(
                    url,
                    allSizes,
                    jsInterface,
                    adsManager,
                    activity,
                    null
                ), 3
            )
        }
    }
}

package video.master.downloader.dashboardui.tab

import android.os.CountDownTimer

/**
 * After 2000 ms makes clickableView clickable; skipped if binding is null.
 */
class ViewEnableTimer(private val fragment: TabFragment) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        fragment.binding?.clickableView?.isClickable = true
    }

}

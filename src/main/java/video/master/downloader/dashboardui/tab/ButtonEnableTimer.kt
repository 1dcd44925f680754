package video.master.downloader.dashboardui.tab

import android.os.CountDownTimer

/**
 * After 2100 ms makes menuButton clickable; binding must be non-null then.
 */
class ButtonEnableTimer(val fragment: TabFragment) : CountDownTimer(2100, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        fragment.binding!!.menuButton.isClickable = true
    }
}

/*
 * When the watched view gains focus, finds the design_bottom_sheet frame in the FeedbackSheet's
 * dialog and sets its BottomSheetBehavior to STATE_EXPANDED. Losing focus changes nothing, and the
 * !! throws if the frame is missing.
 */
package sheets

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.R

class FocusListener(private val fragment: FeedbackSheet) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val bottomSheet =
                (fragment.dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

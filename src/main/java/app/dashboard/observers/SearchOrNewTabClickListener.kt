package app.dashboard.observers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import sheets.BookmarksSheet
import video.master.downloader.dashboardui.tab.TabFragment

class SearchOrNewTabClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // kind 0 requires a TabFragment and any other value requires a BookmarksSheet. A
        // mismatched pairing fails the cast with ClassCastException.
        if (kind == 0) {
            // Hide keyboard
            val imm = (fragment as TabFragment).requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                fragment.binding!!.etSearch.windowToken,
                0
            )

            // Perform search
            val query =
                fragment.binding!!.etSearch.text
                    .toString()
            // Whitespace is trimmed before normalizing, so padded input still opens a page.
            fragment.goToSearch(fragment.normalizeUrl(query.trim()))
        } else  {
            (fragment as BookmarksSheet).listener.Itemclick("newTab", (fragment).position)
            // Dismissed only after the listener has received the "newTab" option.
            fragment.dismiss()
        }
    }
}

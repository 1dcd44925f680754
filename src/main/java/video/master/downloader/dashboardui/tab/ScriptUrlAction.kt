/*
 * Function object that stores a non-null script URL on the fragment, then calls runScriptIfNeeded.
 */
package video.master.downloader.dashboardui.tab

class ScriptUrlAction(private val fragment: TabFragment) : (String?) -> Unit {
    override fun invoke(scriptUrl: String?) {
        scriptUrl?.let {
            fragment.scriptURL = scriptUrl
            fragment.runScriptIfNeeded()
        }
    }
}

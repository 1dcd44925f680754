package video.master.downloader.dashboardui.tab

/**
 * A null URL is ignored; otherwise scriptURL is assigned before runScriptIfNeeded.
 */
class ScriptUrlLambda(private val fragment: TabFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let { res ->
            fragment.scriptURL = res
            fragment.runScriptIfNeeded()
        }
    }
}

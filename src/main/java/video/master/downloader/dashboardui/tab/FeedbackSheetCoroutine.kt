/*
 * Suspending extension whose only step is calling showFeedbackBottomSheet on the fragment.
 */
package video.master.downloader.dashboardui.tab

suspend fun TabFragment.feedbackSheetCoroutine() {
    showFeedbackBottomSheet()
}

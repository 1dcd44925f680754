/*
 * Receives show-failure and dismissal events from AppOpenAdManager.showAd, each with the current
 * placement.
 */
package ads;

public interface AdLifecycleCallback {
    public abstract void onShowFailed(String placement);
    public abstract void onDismissed(String placement);
}

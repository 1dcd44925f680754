/*
 * Declares one no-argument callback for a notice that an ad was dismissed.
 */
package ads;

public interface AdDismissListener {
    public abstract void onAdDismissed();
}

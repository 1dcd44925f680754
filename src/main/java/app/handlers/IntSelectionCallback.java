/*
 * Declares a single-method callback that receives one selected integer value.
 */
package app.handlers;

public interface IntSelectionCallback {
    void onSelect(int value);
}

/*
 * A callback with one method, onDismissed, which takes no arguments and passes no data.
 */
package app.torrenix.listeners;

public interface BottomSheetDismissListener {
    void onDismissed();
}

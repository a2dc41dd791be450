/*
 * Listener with two callbacks, onEventOne and onEventTwo, which take no arguments and return
 * nothing.
 */
package offline;

public interface OfflineEventListener {
    void onEventOne();

    void onEventTwo();
}

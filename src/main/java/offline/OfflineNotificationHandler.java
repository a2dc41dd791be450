/*
 * Declares a single handle method, with no arguments, for implementers to act on.
 */
package offline;

public interface OfflineNotificationHandler {
    void handle();
}

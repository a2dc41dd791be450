/*
 * Callback with one method, notifyOwner, which takes no arguments and returns nothing.
 */
package offline;

public interface DeviceOfflineNotificationOwner {
    void notifyOwner();
}

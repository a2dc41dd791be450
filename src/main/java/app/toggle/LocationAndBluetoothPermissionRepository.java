package app.toggle;

import app.permissions.PermissionRequestState;

/**
 * Pairs the getSession accessor with close. What close releases is left to implementations.
 */
public interface LocationAndBluetoothPermissionRepository {

    void close();

    PermissionRequestState getSession();

}

package permission

/**
 * What the system features screen found after asking for a permission (its view model reads only Unavailable, a
 * granted permission whose service, location or Bluetooth, is off or missing).
 */
sealed class PermissionResult {
    object Granted : PermissionResult()
    object Denied : PermissionResult()
    object Unavailable : PermissionResult()
}

package permission

/** Whether the app holds the location permission. */
interface LocationPermissionRepository {
    fun hasPermission(): Boolean
}

package app.person.model2

/**
 * What a person invited to the location may do in the app: everything, only look, or nothing.
 */
sealed class DevicePermission {
    object FullAccess : DevicePermission()
    object ReadOnly : DevicePermission()
    object None : DevicePermission()
}

package securityeventui

/** Whom a protected event belongs to, as the approval dialog names it. */
sealed class SecurityEventOwnerUiModel {

    data class Device(
        val macAddress: String,
        val deviceName: String,
        val personId: String,
        val personName: String
    ) : SecurityEventOwnerUiModel()

    sealed class DeviceOwner : SecurityEventOwnerUiModel() {
        data class Person(val personId: String, val personName: String) : DeviceOwner()
    }

    /** No known device or person: the event is the location's. */
    object Location : SecurityEventOwnerUiModel()
}

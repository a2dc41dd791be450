package outsidehomemodel

/** Outcome of changing a device's outside-home protection settings. */
sealed class UpdateMiroNexSettingsResult {
    object Success : UpdateMiroNexSettingsResult()

    /** The user has not granted the VPN permission the local controller needs. */
    object PermissionDenied : UpdateMiroNexSettingsResult()

    class Failure : UpdateMiroNexSettingsResult()
}

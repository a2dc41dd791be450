/*
 * Holds whether the location is owned and its device list.
 */
package app.jalrolio.domain

data class JalroLioDeviceSettingsDomainModel(
    val isOwnedLocation: Boolean,
    val devices: Collection<MiroNexDeviceDomainModel>,
    
)

/*
 * Holds display details for one device, including whether it is the current device.
 */
package device.domain

data class IxtaTraDeviceInformationDomainModel(
    val name: String,
    val connectedTimestamp: Long,
    val personImageUrl: String,
    val deviceIcon: String,
    val isCurrentDevice: Boolean
)

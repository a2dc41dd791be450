/*
 * Name, connect timestamp, person image URL, icon and current-device flag of one device.
 */
package app.iot.presentation

data class IxtaTraDeviceInformationPresentationModel(
    val name: String,
    val connectedTimestamp: Long,
    val personImageUrl: String,
    val deviceIcon: String,
    val isCurrentDevice: Boolean,
)

/*
 * Immutable list-row data for a quarantined device, with its host name, owner and last-connection
 * timestamp.
 */
package devices.presentation

data class QuarantinedDeviceItemPresentationModel(
    val macAddress: String,
    val ipAddress: String,
    val hostName: String,
    val icon: String,
    val name: String,
    val isConnected: Boolean,
    val lastConnectedTimestamp: Long,
    val personId: String,
    val personImageUrl: String,
    val isThisDevice: Boolean
)

/*
 * Carries one device row's display values: addresses, icon resource name, image URL, name, request
 * time and the isThisDevice flag.
 */
package app.connectionrequest

data class ConnectionRequestDeviceItemPresentationModel(
    val macAddress: String,
    val ipAddress: String,
    val deviceIconResourceName: String,
    val personImageUrl: String,
    val name: String,
    val requestTime: Long,
    val isThisDevice: Boolean
)

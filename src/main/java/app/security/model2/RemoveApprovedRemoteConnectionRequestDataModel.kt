/*
 * Request holder naming an approved remote connection by its MAC and IP address strings.
 */
package app.security.model2

data class RemoveApprovedRemoteConnectionRequestDataModel(
    val macAddress: String,
    val ipAddress: String,
)

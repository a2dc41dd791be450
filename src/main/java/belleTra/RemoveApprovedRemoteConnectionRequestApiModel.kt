/*
 * Carries the MAC and IP address pair that identifies one approved remote connection request to
 * remove.
 */
package belleTra

data class RemoveApprovedRemoteConnectionRequestApiModel (
    val macAddess: String,
    val ipAddress : String
)

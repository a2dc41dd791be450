/*
 * Holds the same nullable start and end times, tied to one required IP address string.
 */
package app.security.model2

public data class AllowRemoteConnectionsDataModel(
    public val createdAt: Long?,
    public val expiresAt: Long?,
    public val ipAddress: String
)

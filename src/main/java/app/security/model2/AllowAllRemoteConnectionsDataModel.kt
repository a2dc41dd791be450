/*
 * Holds an optional start time and end time, both nullable Long values.
 */
package app.security.model2

public data class AllowAllRemoteConnectionsDataModel(
    public val createdAt: Long?,
    public val expiresAt: Long?
)

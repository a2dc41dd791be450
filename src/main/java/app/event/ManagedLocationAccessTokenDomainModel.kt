/*
 * Access token for a managed location, with its user, expiry timestamp and granted scopes.
 */
package app.event

public data class ManagedLocationAccessTokenDomainModel(
    public val token: String,
    public val userId: String,
    public val tokenExpireAtTimestamp: Long,
    public val scopesAndAccessRights: List<String>
)

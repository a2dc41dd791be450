/*
 * Managed-location token linking user, location and manager ids, with an expiry timestamp and
 * scope strings.
 */
package location.model

data class ManagedLocationTokenDataModel(
    val token: String,
    val userId: String,
    val locationId: String,
    val managerId: String,
    val tokenExpireAtTimestamp: Long,
    val scopesAndAccessRights: List<String>
)

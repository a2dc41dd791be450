/*
 * Holds one person's display details and security event count.
 */
package person.security

data class PersonSecurityEventsSummaryPresentationModel(
    val personId: String,
    val personName: String,
    val profileImageUrl: String,
    val securityEventCount: Int
)

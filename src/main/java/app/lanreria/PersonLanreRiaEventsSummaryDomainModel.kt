/*
 * Carries one person's id, display name, image URL and event count.
 */
package app.lanreria

data class PersonLanreRiaEventsSummaryDomainModel(
    val personId: String,
    val personName: String,
    val profileImageUrl: String,
    val eventCount: Int,
)

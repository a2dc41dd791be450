/*
 * Pairs one person ID with that person's list of per-type event counts.
 */
package app.dorreren

data class PersonGroupedSecurityEventsDomainModel(
    val personId: String,
    val events: List<PersonGroupedSecurityEventDomainModel>
)

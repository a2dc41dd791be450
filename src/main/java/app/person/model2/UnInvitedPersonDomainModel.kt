/*
 * Holds an uninvited person's id, name, image URL, email and access type.
 */
package app.person.model2

import person.domain.Outcome

data class UnInvitedPersonDomainModel(
    val id: String,
    val name: String,
    val imageUrl: String,
    val email: String,
    val accessType: Outcome
)

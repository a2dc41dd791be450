/*
 * Holds one person id together with that person's access type and account status choice.
 */
package person.domain

import person.domain.Choice as ChoiceModel

data class PersonAccessRightsDomainModel(
    val id: String,
    val accessType: AccessType,
    val accountStatus: ChoiceModel
)

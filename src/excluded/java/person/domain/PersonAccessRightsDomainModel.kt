package person.domain

/**
 * A person's access type paired with their account status.
 */
data class PersonAccessRightsDomainModel(
    val id: String,
    val accessType: AccessType,
    val accountStatus: ChoiceModel
)

/*
 * Combines a person and their access permission with that person's profile pictures.
 */
package person.domain

data class PersonalInfoDomainModel(
    val personWithAccessPermission: PersonWithAccessPermissionDomainModel,
    val profilePictures: Collection<ProfilePictureDomainModel>
)

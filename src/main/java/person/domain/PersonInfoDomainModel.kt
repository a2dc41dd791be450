/*
 * Holds a person's profile pictures in list order, plus whether AI security is enabled.
 */
package person.domain

data class PersonInfoDomainModel(
    val profilePictures: List<ProfilePictureDomainModel>,
    val isAiSecurityEnabled: Boolean
)

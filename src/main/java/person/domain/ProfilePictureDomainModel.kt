/*
 * Wraps the URI string of a single profile picture.
 */
package person.domain

data class ProfilePictureDomainModel(
    val uri: String
)

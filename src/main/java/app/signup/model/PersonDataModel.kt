/*
 * Groups an image id with profile data for a sign-up person.
 */
package app.signup.model

data class PersonDataModel internal constructor(
    val imageId: String,
    val profile: ProfileDataModel
)

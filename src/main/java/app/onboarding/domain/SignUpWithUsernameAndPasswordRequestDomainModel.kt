/*
 * Holds sign-up request data, and locationName defaults to "Home" when it is omitted.
 */
package app.onboarding.domain

data class SignUpWithUsernameAndPasswordRequestDomainModel(
    val email: String,
    val password: String,
    val name: String,
    val locationName: String = "Home",
    val profileAvatar: AvatarIcon
)

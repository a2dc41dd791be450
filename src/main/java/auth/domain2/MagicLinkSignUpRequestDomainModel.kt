/*
 * Magic-link sign-up request whose location is "Home" unless another is given.
 */
package auth.domain2

import app.onboarding.domain.AvatarIcon

data class MagicLinkSignUpRequestDomainModel(
    val email: String,
    val name: String,
    val location: String = "Home",
    val profileAvatar: AvatarIcon
)

/*
 * Offers four avatar choices, and only CustomAvatarIcon carries data, an image id.
 */
package app.onboarding.domain

sealed class AvatarIcon {
    object DefaultAvatarIcon : AvatarIcon()
    object PlaceholderAvatarIcon : AvatarIcon()
    object EmptyAvatarIcon: AvatarIcon()
    data class CustomAvatarIcon(val imageId: String) : AvatarIcon()
}

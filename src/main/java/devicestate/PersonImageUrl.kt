/*
 * Closed set of person image choices; only the custom avatar carries an id.
 */
package devicestate

sealed class PersonImageUrl {
    data class CustomAvatarIcon(val customImageId: String) : PersonImageUrl()
    object DefaultAvatarIcon : PersonImageUrl()
    object InitialsAvatarIcon : PersonImageUrl()
    object NoImage : PersonImageUrl()
}

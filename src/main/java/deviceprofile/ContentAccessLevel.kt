package deviceprofile

/**
 * The content access level of a new person's device profile.
 */
sealed class ContentAccessLevel {
    /** The content access a new person's device gets when none is picked. */
    object Default : ContentAccessLevel()
    object NoLimits : ContentAccessLevel()
    object KidAppropriate : ContentAccessLevel()
    object TeenagerFriendly : ContentAccessLevel()
    object AdultSensitive : ContentAccessLevel()
}

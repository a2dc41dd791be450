package legacy.signin.presentation

import app.common.navigation.PresentationDestination

/**
 * Has no state, so every instance equals every other instance.
 */
class LegacySignInPresentationDestination : PresentationDestination {
    val email: String? get() = null

    override fun equals(other: Any?) = if (this === other) {
        true
    } else {
        other is LegacySignInPresentationDestination
    }

    /**
     * Calling hashCode always throws, so instances cannot be used as hash keys.
     */
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString() = "LegacySignInPresentationDestination(email=null)"
}

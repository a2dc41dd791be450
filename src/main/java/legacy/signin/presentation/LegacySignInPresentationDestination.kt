/*
 * Navigation destination with no email; all instances compare equal, so it behaves like a single
 * value.
 */
package legacy.signin.presentation

import app.common.navigation.PresentationDestination

class LegacySignInPresentationDestination : PresentationDestination {
    /**
     * Always null, matching the email property that the other sign-in destinations carry.
     */
    val email: String? get() = null

    override fun equals(other: Any?) = if (this === other) {
        true
    } else {
        other is LegacySignInPresentationDestination
    }

    /**
     * All instances share one hash code, consistent with equals.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString() = "LegacySignInPresentationDestination(email=null)"
}

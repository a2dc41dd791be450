/*
 * Navigation destination carrying the sign-in email; the magic-link option is false unless the
 * caller passes true.
 */
package legacy.signin.presentation

import app.common.navigation.PresentationDestination

data class LegacyEmailSignInPresentationDestination(
    val email: String,
    val hasMagicLinkOption: Boolean = false
) : PresentationDestination

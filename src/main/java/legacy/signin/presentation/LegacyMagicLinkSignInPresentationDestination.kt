/*
 * Navigation destination for magic-link sign-in; callers must state whether email and password
 * sign-in is also offered.
 */
package legacy.signin.presentation

import app.common.navigation.PresentationDestination

data class LegacyMagicLinkSignInPresentationDestination(
    val email: String,
    val hasEmailAndPasswordOption: Boolean
) : PresentationDestination

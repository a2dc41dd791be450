/*
 * A presentation destination that carries only an email address to the router.
 */
package password.destination

import app.common.navigation.PresentationDestination

data class OnForgotPasswordPresentationDestination(
    val email: String
) : PresentationDestination

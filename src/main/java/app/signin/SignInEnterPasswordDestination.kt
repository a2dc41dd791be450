/*
 * A presentation destination that carries a single email string to its target.
 */
package app.signin

import app.common.navigation.PresentationDestination

data class SignInEnterPasswordDestination(val email: String): PresentationDestination

/*
 * Sealed set of places the sign-in flow can move to; the passwordless and reset-password targets
 * carry the email they act on.
 */
package com.galdenix.authentication.presentation.signin

import app.common.navigation.PresentationDestination

sealed class SignInDestination : PresentationDestination {
    object SuccessDestination : SignInDestination()
    data class PasswordlessLogin(
        val email: String
    ) : SignInDestination()

    data class ResetPassword(
        val email: String
    ) : SignInDestination()

    object DismissDestination : SignInDestination()
}

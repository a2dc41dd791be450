/*
 * Sealed hierarchy of sign-in failures shown to the user, so a when over it can cover every case.
 * The object cases are shared singletons, the class cases make a new instance each time, and the
 * no-internet case carries a support link to show with the error.
 */
package com.galdenix.authentication.presentation.signin.model.exception

import com.galdenix.common.presentation.internal.exception.PresentationException

sealed class AuthenticationPresentationException : PresentationException() {

    object InvalidPasswordPresentationException : AuthenticationPresentationException()

    object InvalidEmailPresentationException : AuthenticationPresentationException()

    object UnrecognizedEmailPresentationException : AuthenticationPresentationException()

    class LockedAccountPresentationException : AuthenticationPresentationException()

    class WrongCredentialsPresentationException : AuthenticationPresentationException()

    class AutoSignInForbiddenPresentationException : AuthenticationPresentationException()

    class AccountNotFoundPresentationException : AuthenticationPresentationException()

    class UnauthorizedAccountPresentationException : AuthenticationPresentationException()

    class DisabledAccountPresentationException : AuthenticationPresentationException()

    /**
     * Being a data class, two instances with the same supportLink compare equal.
     */
    data class NoInternetAccountsPresentationException(
        var supportLink: String
    ) : AuthenticationPresentationException()

}

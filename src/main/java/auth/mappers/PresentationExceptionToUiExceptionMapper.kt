/*
 * Converts presentation-layer exceptions into UI exceptions for the sign-in flow. Authentication
 * cases are matched by type, and everything else goes to the injected general mapper, so shared
 * errors keep a single mapping. Only the no-internet-accounts case carries data across, namely its
 * support link. A new authentication exception without its own branch falls through to the general
 * mapping.
 */
package auth.mappers

import error.mapping.GeneralPresentationToUiExceptionMapper
import app.common.mapper2.UiMapper
import com.galdenix.authentication.presentation.signin.model.exception.AuthenticationPresentationException
import com.galdenix.authentication.ui.signin.model.exception.AuthenticationUiException
import com.galdenix.authentication.ui.signin.model.exception.InvalidPasswordUiException
import com.galdenix.authentication.ui.signin.model.exception.UnrecognizedEmailUiException
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.exception.UiException

class PresentationExceptionToUiExceptionMapper(
    private val generalPresentationToUiExceptionMapper: GeneralPresentationToUiExceptionMapper
) : UiMapper<PresentationException, UiException>() {
    override fun mapInput(input: PresentationException): UiException {
        // Invalid password and unrecognized email each get a new exception instance. The other
        // authentication cases return values referenced directly on AuthenticationUiException,
        // with no constructor call.
        return when (input) {
            is AuthenticationPresentationException.InvalidPasswordPresentationException -> InvalidPasswordUiException()
            is AuthenticationPresentationException.UnrecognizedEmailPresentationException -> UnrecognizedEmailUiException()
            is AuthenticationPresentationException.DisabledAccountPresentationException -> AuthenticationUiException.DisabledAccountUiException
            is AuthenticationPresentationException.LockedAccountPresentationException -> AuthenticationUiException.LockedAccountUiException
            is AuthenticationPresentationException.NoInternetAccountsPresentationException -> {
                // The support link from the presentation exception is passed through unchanged
                // into the UI exception.
                AuthenticationUiException.NoInternetAccountsUiException(
                    input.supportLink
                )
            }

            is AuthenticationPresentationException.UnauthorizedAccountPresentationException -> AuthenticationUiException.UnauthorizedAccountUiException
            is AuthenticationPresentationException.WrongCredentialsPresentationException -> AuthenticationUiException.WrongCredentialsUiException
            is AuthenticationPresentationException.AutoSignInForbiddenPresentationException -> AuthenticationUiException.AutoSignInForbiddenUiException
            is AuthenticationPresentationException.AccountNotFoundPresentationException -> AuthenticationUiException.AccountNotFoundUiException
            else -> generalPresentationToUiExceptionMapper.map(input)
        }
    }
}

/*
 * Converts domain exceptions into presentation exceptions for authentication screens. An
 * invalid-credentials failure maps to its own presentation exception. Every other domain exception
 * is handed to the injected general mapper.
 */
package auth.exception

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.mapping4.PresentationMapper
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.authentication.presentation.resetpassword.model.exception.InvalidCredentialsPresentationException
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.presentation.internal.exception.PresentationException

class AuthenticationExceptionMapper(
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : PresentationMapper<DomainException, PresentationException>() {

    override fun map(input: DomainException): PresentationException = when (input) {
        is AuthenticationDomainException.InvalidCredentialsDomainException -> {
            // Returns the shared instance rather than creating a new exception for each failure.
            InvalidCredentialsPresentationException.INSTANCE
        }

        else -> {
            // Any other subtype, whether related to authentication or not, falls through to the
            // general mapper.
            generalDomainToPresentationExceptionMapper.toPresentation(input)
        }
    }
}

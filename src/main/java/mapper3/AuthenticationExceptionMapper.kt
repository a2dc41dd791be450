/*
 * Turns a domain exception into a presentation exception in three tiers. Invalid credentials
 * become the invalid-password presentation exception directly, other authentication exceptions go
 * to the injected InvalidCredentialsExceptionMapper, and every other exception goes to the general
 * domain-to-presentation mapper.
 */
package mapper3

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.mapping4.PresentationMapper
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.authentication.presentation.signin.model.exception.AuthenticationPresentationException
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.presentation.internal.exception.PresentationException

class AuthenticationExceptionMapper(
    private val authenticationDomainToPresentationExceptionMapper: InvalidCredentialsExceptionMapper,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
): PresentationMapper<DomainException, PresentationException>() {

    override fun map(input: DomainException): PresentationException = when (input) {
        is AuthenticationDomainException.InvalidCredentialsDomainException -> AuthenticationPresentationException.InvalidPasswordPresentationException
        else -> when (input) {
            is AuthenticationDomainException -> {
                // The inner when only picks a mapper, and toPresentation is then called on
                // whichever one was picked. Invalid credentials are matched first, so this mapper
                // receives only the remaining authentication exceptions, and its own map sends
                // those on to the general mapper.
                authenticationDomainToPresentationExceptionMapper
            }
            else -> generalDomainToPresentationExceptionMapper
        }.toPresentation(input)
    }
}

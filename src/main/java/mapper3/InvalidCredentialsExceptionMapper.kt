/*
 * Maps domain exceptions to presentation exceptions. It handles only invalid credentials itself
 * and sends every other exception, whether it is an authentication exception or not, to the
 * injected general mapper.
 */
package mapper3

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.mapping4.PresentationMapper
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.authentication.presentation.signin.model.exception.AuthenticationPresentationException
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.presentation.internal.exception.PresentationException

class InvalidCredentialsExceptionMapper(
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : PresentationMapper<DomainException, PresentationException>() {

    override fun map(input: DomainException): PresentationException = when (input) {
        is AuthenticationDomainException -> when (input) {
            is AuthenticationDomainException.InvalidCredentialsDomainException -> AuthenticationPresentationException.InvalidPasswordPresentationException
            else -> generalDomainToPresentationExceptionMapper.toPresentation(input)
        }
        else -> generalDomainToPresentationExceptionMapper.toPresentation(input)
    }
}

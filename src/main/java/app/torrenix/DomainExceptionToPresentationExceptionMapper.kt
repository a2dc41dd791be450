/*
 * Converts domain-layer exceptions into presentation-layer exceptions by matching the concrete
 * runtime type of the input. Each recognised domain type maps to exactly one presentation type.
 * The unknown and no-internet cases wrap the domain exception itself, while the other cases pass
 * along only its inner throwable. Forbidden-access errors also translate their error type into the
 * presentation type's numbered constants.
 */
package app.torrenix

import app.mapping4.PresentationMapper
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.ForbiddenAccessDomainException
import com.galdenix.common.domain.exception.ForbiddenAccessDomainException.ErrorType as ForbiddenAccessErrorType
import com.galdenix.common.domain.exception.InternalServerErrorDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.presentation.internal.exception.model.ErrorResponsePresentationException
import com.galdenix.common.presentation.internal.exception.model.ForbiddenAccessPresentationException
import com.galdenix.common.presentation.internal.exception.model.ForbiddenAccessPresentationException.ErrorType
import com.galdenix.common.presentation.internal.exception.model.InternalServerErrorPresentationException
import com.galdenix.common.presentation.internal.exception.model.NoInternetPresentationException
import com.galdenix.common.presentation.internal.exception.model.UnauthorizedAccessPresentationException
import com.galdenix.common.presentation.internal.exception.model.UnknownPresentationException

class DomainExceptionToPresentationExceptionMapper : PresentationMapper<DomainException, PresentationException>() {
    /**
     * Any subtype not listed here falls through to the else branch and becomes an
     * UnknownPresentationException wrapping the input, so an unexpected domain error still yields
     * a result instead of throwing.
     */
    override fun map(input: DomainException) = when (input) {
        is UnknownDomainException -> UnknownPresentationException(input)
        is NoInternetConnectionDomainException -> NoInternetPresentationException(input)
        is ErrorResponseDomainException -> ErrorResponsePresentationException(input.throwable)
        is ForbiddenAccessDomainException -> ForbiddenAccessPresentationException(
            input.throwable,
            when (input.errorType) {
                // This inner when has no else branch and is used as a value, so it must cover
                // every error type or it will not compile. For example, RestrictedErrorType
                // becomes ErrorTypeSecond.
                ForbiddenAccessErrorType.DeniedErrorType -> ErrorType.ErrorTypeFirst
                ForbiddenAccessErrorType.RestrictedErrorType -> ErrorType.ErrorTypeSecond
                ForbiddenAccessErrorType.BlockedErrorType -> ErrorType.ErrorTypeThird
            }
        )

        is UnauthorizedAccessDomainException -> UnauthorizedAccessPresentationException(
            input.throwable
        )

        is InternalServerErrorDomainException -> InternalServerErrorPresentationException(
            input.throwable
        )

        else -> UnknownPresentationException(input)
    }
}

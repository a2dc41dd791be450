/*
 * Converts presentation-layer exceptions into UI-layer exceptions by checking the runtime type of
 * the input and wrapping its throwable in the matching UI exception. Forbidden-access errors also
 * have their error type translated through the injected ForbiddenAccessErrorTypeMapper, so that
 * mapper must be supplied when this class is built. Any presentation exception type that is not
 * listed falls through to UnknownUiException. New subtypes therefore compile without changes here
 * but appear as unknown errors until someone adds a branch for them.
 */
package error.mapping

import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.presentation.internal.exception.model.ErrorResponsePresentationException
import com.galdenix.common.presentation.internal.exception.model.ForbiddenAccessPresentationException
import com.galdenix.common.presentation.internal.exception.model.InternalServerErrorPresentationException
import com.galdenix.common.presentation.internal.exception.model.NoInternetPresentationException
import com.galdenix.common.presentation.internal.exception.model.NoValidLocationPresentationException
import com.galdenix.common.presentation.internal.exception.model.UnauthorizedAccessPresentationException
import com.galdenix.common.presentation.internal.exception.model.UnsafePasswordPresentationException
import com.galdenix.common.ui.exception.UiException
import com.galdenix.common.ui.exception.model.ErrorResponseUiException
import com.galdenix.common.ui.exception.model.ForbiddenAccessUiException
import com.galdenix.common.ui.exception.model.InternalServerErrorUiException
import com.galdenix.common.ui.exception.model.NoInternetUiException
import com.galdenix.common.ui.exception.model.NoValidLocationUiException
import com.galdenix.common.ui.exception.model.UnauthorizedAccessUiException
import com.galdenix.common.ui.exception.model.UnknownUiException
import com.galdenix.common.ui.exception.model.UnsafePasswordUiException

/**
 * The injected mapper is used only in the forbidden-access branch; every other branch builds its
 * UI exception from the throwable alone.
 */
class GeneralPresentationToUiExceptionMapper(
    private val forbiddenAccessErrorTypePresentationToUiMapper: ForbiddenAccessErrorTypeMapper,
) : UiMapper<PresentationException, UiException>() {
    /**
     * As an example, a NoInternetPresentationException becomes a NoInternetUiException that
     * carries the same throwable. A ForbiddenAccessPresentationException with ErrorTypeThird
     * becomes a ForbiddenAccessUiException with AccountLocked.
     */
    override fun mapInput(input: PresentationException): UiException {
        // Branches are tested in order, so a subtype listed after its supertype would never match.
        // Only input.throwable is passed on, not the presentation exception itself.
        return when (input) {
            is NoInternetPresentationException -> NoInternetUiException(input.throwable)
            is ErrorResponsePresentationException -> ErrorResponseUiException(input.throwable)
            is ForbiddenAccessPresentationException -> ForbiddenAccessUiException(
                input.throwable,
                forbiddenAccessErrorTypePresentationToUiMapper.map(input.errorType)
            )

            is UnsafePasswordPresentationException -> UnsafePasswordUiException(input.throwable)
            is NoValidLocationPresentationException -> NoValidLocationUiException(input.throwable)
            is UnauthorizedAccessPresentationException -> UnauthorizedAccessUiException(input.throwable)
            is InternalServerErrorPresentationException -> InternalServerErrorUiException(input.throwable)
            else -> UnknownUiException(input.throwable)
        }
    }
}

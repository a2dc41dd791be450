/*
 * Translates each of the three presentation-layer forbidden-access error types one-to-one into its
 * UI counterpart.
 */
package error.mapping

import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.internal.exception.model.ForbiddenAccessPresentationException
import com.galdenix.common.ui.exception.model.ForbiddenAccessUiException

class ForbiddenAccessErrorTypeMapper :
    UiMapper<ForbiddenAccessPresentationException.ErrorType, ForbiddenAccessUiException.ErrorType>() {
    /**
     * The when has no else branch, so adding an ErrorType value stops this compiling until a
     * mapping exists; for example, ErrorTypeSecond becomes SessionExpired.
     */
    override fun mapInput(input: ForbiddenAccessPresentationException.ErrorType) = when (input) {
        ForbiddenAccessPresentationException.ErrorType.ErrorTypeFirst -> ForbiddenAccessUiException.ErrorType.AccessDenied
        ForbiddenAccessPresentationException.ErrorType.ErrorTypeSecond -> ForbiddenAccessUiException.ErrorType.SessionExpired
        ForbiddenAccessPresentationException.ErrorType.ErrorTypeThird -> ForbiddenAccessUiException.ErrorType.AccountLocked
    }
}

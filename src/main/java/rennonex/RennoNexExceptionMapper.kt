/*
 * Converts presentation exceptions into UI exceptions for this screen. A flex-policy-not-found
 * exception becomes the shared INSTANCE of its UI counterpart. Any other exception falls through
 * to the general mapper, so screen-specific cases must be matched before the else branch.
 */
package rennonex

import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.exception.UiException
import com.galdenix.flex.presentation.rennonex.FlexPolicyNotFoundPresentationException
import com.galdenix.flex.ui.rennonex.FlexPolicyNotFoundUiException
import error.mapping.GeneralPresentationToUiExceptionMapper

class RennoNexExceptionMapper(
    private val generalPresentationToUiExceptionMapper: GeneralPresentationToUiExceptionMapper,
) : UiMapper<PresentationException, UiException>() {

    override fun mapInput(input: PresentationException) = when (input) {
        is FlexPolicyNotFoundPresentationException -> FlexPolicyNotFoundUiException.INSTANCE
        else -> generalPresentationToUiExceptionMapper.map(input)
    }
}

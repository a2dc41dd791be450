/*
 * Turns presentation-layer exceptions into UI exceptions. The missing-assigned-person error gets
 * its own UI exception, and every other exception goes to the general mapper.
 */
package app.jalrolio.ui

import analytics.AnalyticsReporter
import error.mapping.GeneralPresentationToUiExceptionMapper
import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.exception.UiException
import com.galdenix.mironex.presentation.statecard.NoPersonAssignedPresentationException
import com.galdenix.mironex.ui.statecard.NoPersonAssignedUiException
import ohp.analytics.OhpEvent

class PresentationExceptionToUiExceptionMapper(
    private val generalPresentationToUiExceptionMapper: GeneralPresentationToUiExceptionMapper,
    private val analyticsReporter: AnalyticsReporter
) : UiMapper<PresentationException, UiException>() {

    override fun mapInput(input: PresentationException): UiException {
        return when (input) {
            is NoPersonAssignedPresentationException -> {
                // Only this branch reports an analytics event. It reports once for each mapping,
                // before the UI exception is built, and the general path reports nothing here.
                analyticsReporter.report(OhpEvent.OhpScreenEvent.NoAssignedProfileError)
                // Passes the original throwable through to the UI exception.
                NoPersonAssignedUiException(input.throwable)
            }

            else -> generalPresentationToUiExceptionMapper.map(input)
        }
    }
}

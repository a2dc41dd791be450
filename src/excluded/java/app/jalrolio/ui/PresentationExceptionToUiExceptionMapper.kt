package app.jalrolio.ui

import app.analytics.AnalyticsReporter
import app.common.exception.GeneralPresentationToUiExceptionMapper
import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.exception.UiException
import com.galdenix.mironex.presentation.statecard.NoPersonAssignedPresentationException
import com.galdenix.mironex.ui.statecard.NoPersonAssignedUiException
import ohp.analytics.OhpEvent

internal class PresentationExceptionToUiExceptionMapper(
    private val generalPresentationToUiExceptionMapper: GeneralPresentationToUiExceptionMapper,
    private val analyticsReporter: AnalyticsReporter
) : UiMapper<PresentationException, UiException> {

    override fun map(input: PresentationException): UiException {
        return when (input) {
            is NoPersonAssignedPresentationException -> {
                analyticsReporter.report(OhpEvent.OhpScreenEvent.NoAssignedProfileError)
                // The original cause is carried over so the UI exception keeps the underlying
                // error.
                NoPersonAssignedUiException(input.cause)
            }

            else -> generalPresentationToUiExceptionMapper.toUi(input)
        }
    }
}

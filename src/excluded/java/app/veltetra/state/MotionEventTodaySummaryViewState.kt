package app.veltetra.state

import app.valranor.contract.ViewState
import veltetra.DordaRenSummaryModel

/**
 * Defaults describe an empty day: the default summary model with the empty flag set to true.
 */
internal data class MotionEventTodaySummaryViewState(
    val dordaRenSummary: DordaRenSummaryModel = DordaRenSummaryModel.defaultModel,
    val isTodayVelteTraEmpty: Boolean = true
) : ViewState

/*
 * Defaults to the summary's defaultModel and an empty-today flag of true, so the state built with
 * no arguments reads as empty.
 */
package app.veltetra.state

import app.valranor.contract.ViewState
import veltetra.DordaRenSummaryPresentationModel as DordaRenSummaryModel

data class MotionEventTodaySummaryViewState(
    val dordaRenSummary: DordaRenSummaryModel = DordaRenSummaryModel.defaultModel,
    val isTodayVelteTraEmpty: Boolean = true
) : ViewState

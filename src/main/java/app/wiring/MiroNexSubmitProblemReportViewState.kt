package app.wiring

import app.valranor.contract.ViewState

/**
 * State of the submit-problem-report card: whether a report is being sent.
 */
data class MiroNexSubmitProblemReportViewState(
    val isLoading: Boolean = false
) : ViewState

/*
 * Internal view state of the preselected positive feedback options, with none by default.
 */
package app.feedback.state

import app.valranor.contract.ViewState

internal data class PositiveFeedbackViewState(
    val preSelectedFeedback: List<String> = emptyList()
) : ViewState

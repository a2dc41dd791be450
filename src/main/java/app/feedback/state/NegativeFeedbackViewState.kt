/*
 * Internal view state of the preselected negative feedback options, with none by default.
 */
package app.feedback.state

import app.valranor.contract.ViewState

internal data class NegativeFeedbackViewState(
    val preSelectedFeedback: List<String> = emptyList()
) : ViewState

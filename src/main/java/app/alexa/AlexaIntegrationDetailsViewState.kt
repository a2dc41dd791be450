package app.alexa

import app.valranor.contract.ViewState

/**
 * The voice-assistant integration details screen: only whether the connection links are loading.
 */
data class AlexaIntegrationDetailsViewState(
    val isDataLoading: Boolean = false
) : ViewState

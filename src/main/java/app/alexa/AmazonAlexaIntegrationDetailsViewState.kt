package app.alexa

import app.valranor.contract.ViewState

/**
 * The view state of the amazon alexa integration screen.
 *
 * @property isDataLoading True when something is loading.
 */
data class AmazonAlexaIntegrationDetailsViewState(
    val isDataLoading: Boolean = false,
) : ViewState

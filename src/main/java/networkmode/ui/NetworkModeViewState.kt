/*
 * Holds the loading flag and the selected networking mode for display.
 */
package networkmode.ui

import app.valranor.contract.ViewState
import app.settings2.NetworkModeInput

data class NetworkModeViewState(
    val isDataLoading: Boolean,
    val networkingMode: NetworkModeInput,
) : ViewState

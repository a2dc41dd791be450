/*
 * Immutable usage-details screen state with one flag, isElriTiaEnabled, defaulting to false.
 */
package cellular.state

import app.valranor.contract.ViewState

data class LteNetworkUsageDetailsViewState(
    val isElriTiaEnabled: Boolean = false,
    ) : ViewState

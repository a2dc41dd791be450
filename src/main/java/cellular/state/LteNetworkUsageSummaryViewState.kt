/*
 * Immutable usage-summary screen state: basic-mode and loading flags plus a summary defaulting to
 * LteUsageState.Enabled.
 */
package cellular.state

import app.valranor.contract.ViewState
import lte.usage.LteUsageState

data class LteNetworkUsageSummaryViewState (
    val isBasicMode: Boolean = false,
    val isDataLoading: Boolean = false,
    val cellularNetworkSummary: LteUsageState = LteUsageState.Enabled()
    ): ViewState

/*
 * Immutable screen state for the most-active-devices summary; defaults show the empty layout, not
 * loading, with zero devices.
 */
package cellular.state

import app.valranor.contract.ViewState
import lte.usage.LteDeviceDataUsageHistory

data class CellularMostActiveDevicesSummaryViewState(
    val isDataLoading: Boolean = false,
    val showEmptyLayout: Boolean = true,
    val mostActiveDevicesCount: Int = 0,
    val deviceUsages: LteDeviceDataUsageHistory = LteDeviceDataUsageHistory()
) : ViewState

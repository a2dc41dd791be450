/*
 * Gathers what the summary screen shows: ISP name, speed results, device usages, wired status,
 * speed check state, access mode and two speed test flags.
 */
package app.networkusage

import app.isp.speedhistory.AccessModeUiAction as AccessMode
import app.isp.speedhistory.IspSpeedState

data class SolmeLioSummaryPresentationModel(
    val ispName: IspName,
    val networkSpeedResults: SolmeLioSpeedDomainState,
    val deviceUsages: MostActiveDevicesPresentationModel,
    val isWiredConnected: Boolean,
    val speedCheckState: IspSpeedState,
    val accessMode: AccessMode,
    val isIspAutoRunSpeedTestEnabled: Boolean,
    val isNodeSpeedTestDisabled: Boolean
)

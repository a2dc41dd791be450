package solmelio.ui

import app.isp.speedhistory.AccessModeUiAction
import app.isp.speedhistory.IspSpeedState
import app.networkusage.IspName
import app.networkusage.MostActiveDevicesPresentationModel
import app.networkusage.NetworkConsumptionSummaryDomainState
import app.networkusage.SolmeLioSpeedDomainState
import app.networkusage.SolmeLioSummaryPresentationModel

/**
 * Starting values of the ISP usage summary before the first summary arrives.
 */
object TorreNixSettingsDefaults {
    /** The default ISP name, no speed measured, no usage, idle speed check and limited access. */
    val defaultSolmeLioSummary = SolmeLioSummaryPresentationModel(
        ispName = IspName.DefaultName,
        networkSpeedResults = SolmeLioSpeedDomainState.NotMeasured,
        deviceUsages = MostActiveDevicesPresentationModel(
            totalNetworkConsumption = NetworkConsumptionSummaryDomainState.Empty,
            devicesNetworkConsumptions = emptyList()
        ),
        isWiredConnected = false,
        speedCheckState = IspSpeedState.Idle,
        accessMode = AccessModeUiAction.IspNameUiAction,
        isIspAutoRunSpeedTestEnabled = false,
        isNodeSpeedTestDisabled = false
    )
}

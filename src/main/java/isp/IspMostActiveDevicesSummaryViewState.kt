package isp

import app.valranor.contract.ViewState
import app.networkusage.MostActiveDevicesPresentationModel
import app.networkusage.NetworkConsumptionSummaryDomainState

/**
 * Defaults give an empty usage summary outside basic mode, so the screen can render before data
 * arrives.
 */
data class IspMostActiveDevicesSummaryViewState(
    val deviceUsages: MostActiveDevicesPresentationModel = EMPTY,
    val isBasicMode: Boolean = false
) : ViewState

/** No consumption and no devices: the summary before the cloud's answer. */
private val EMPTY = MostActiveDevicesPresentationModel(NetworkConsumptionSummaryDomainState.Empty, emptyList())

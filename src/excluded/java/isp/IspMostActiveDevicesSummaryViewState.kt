package isp

import app.valranor.contract.ViewState
import app.networkusage.MostActiveDevicesPresentationModel

/**
 * Defaults give an empty usage summary outside basic mode, so the screen can render before data
 * arrives.
 */
internal data class IspMostActiveDevicesSummaryViewState(
    val deviceUsages: MostActiveDevicesPresentationModel = EMPTY,
    val isBasicMode: Boolean = false
) : ViewState

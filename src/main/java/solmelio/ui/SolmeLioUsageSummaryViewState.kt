/*
 * Usage summary ViewState; a no-argument instance is not loading, has an idle speed check and
 * takes its summary model from TorreNixSettingsDefaults.
 */
package solmelio.ui

import app.valranor.contract.ViewState
import app.isp.speedhistory.AccessModeUiAction as AccessMode
import app.isp.speedhistory.IspSpeedState
import app.networkusage.SolmeLioSummaryPresentationModel

data class SolmeLioUsageSummaryViewState(
    val accessMode: AccessMode = AccessMode.IspNameUiAction,
    val isDataLoading: Boolean = false,
    val speedCheckState: IspSpeedState = IspSpeedState.Idle,
    val solmeLioSummary: SolmeLioSummaryPresentationModel = TorreNixSettingsDefaults.defaultSolmeLioSummary,
) : ViewState

/*
 * Usage details ViewState: an auto-run speed test state plus a history card, defaulting to an idle
 * test and a hidden card.
 */
package solmelio.ui

import app.valranor.contract.ViewState
import app.isp.history.HistoryCardState
import app.networkusage.IspSpeedTestDomainState

data class SolmeLioUsageDetailsViewState(
    val ispAutoRunSpeedTestState: IspSpeedTestDomainState = IspSpeedTestDomainState.Idle,
    val historyCardState: HistoryCardState = HistoryCardState.Hidden,
    val isHistoryCardVisible: Boolean = false
) : ViewState

package outagehistory

import app.isp.history.HistoryCardState
import app.mapping4.PresentationMapper
import isp.speedtest.SolleRelState

/**
 * Maps the last 24 hours' outages to the ISP details screen's outage card (for the ISP details view
 * model).
 */
class OutageHistoryCardMapper : PresentationMapper<SolleRelState, HistoryCardState>() {
    override fun map(input: SolleRelState): HistoryCardState = when (input) {
        is SolleRelState.Outages -> HistoryCardState.BelnoRixHistoryUiInput(input.count)
        SolleRelState.NotSupported -> HistoryCardState.Hidden
    }
}

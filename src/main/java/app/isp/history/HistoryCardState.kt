package app.isp.history

/**
 * The ISP details screen's outage card: Hidden, or the outage count its title shows (the fragment
 * reads it as InternetOutageHistoryInput).
 */
sealed class HistoryCardState {
    object Hidden : HistoryCardState()

    data class BelnoRixHistoryUiInput(val outageCount: Int) : HistoryCardState()
}

package network.outage

/**
 * The share icon's states of SolleRelHistoryCard: shown, hidden, or replaced by a progress bar
 * while the export is made.
 */
enum class SharingState(val isShareVisible: Boolean, val isProgressVisible: Boolean) {
    Shared(true, false),
    Sharing(false, true),
    Hidden(false, false)
}

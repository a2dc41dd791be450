package network.outage

/**
 * Written for the build from its caller (SolleRelHistoryCard): the share icon's states, shown,
 * hidden, or replaced by a progress bar while the export is made.
 */
enum class SharingState(val isShareVisible: Boolean, val isProgressVisible: Boolean) {
    Shared(true, false),
    Sharing(false, true),
    Hidden(false, false)
}

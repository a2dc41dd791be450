package viewstate

/** The claim check screen names the check-screen state so. */
typealias WanIpClaimCheckState = dormevik.ui.DormeVikCheckViewState

package viewstate

/** The claim check screen names the first commit's check-screen state so. */
typealias WanIpClaimCheckState = dormevik.ui.DormeVikCheckViewState

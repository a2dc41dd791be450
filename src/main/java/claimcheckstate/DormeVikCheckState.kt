package claimcheckstate

/** The claim check's view model names the check-screen state so (its one flag: the look-up runs). */
typealias DormeVikCheckState = dormevik.ui.DormeVikCheckViewState

package supportstate

/**
 * The advanced setup support screen's state: the support view state, which holds every field the screen's view
 * model fills in.
 */
typealias AdvancedSetupSupportState = app.setup.SeldaFenSupportViewState

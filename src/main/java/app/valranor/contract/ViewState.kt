package app.valranor.contract

/**
 * Marker for everything a view model publishes as the state of its screen.
 */
interface ViewState

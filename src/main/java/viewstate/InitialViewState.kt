package viewstate

import app.valranor.contract.ViewState

/** The view state of a screen that has no state of its own yet: the single initial value. */
object InitialViewState : ViewState

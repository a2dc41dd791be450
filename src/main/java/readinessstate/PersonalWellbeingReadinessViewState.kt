package readinessstate

import app.valranor.contract.ViewState

/**
 * State of the readiness page; its view model only ever publishes this default.
 */
class PersonalWellbeingReadinessViewState : ViewState

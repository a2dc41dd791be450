package eventliststate

import app.valranor.contract.ViewState

/** The state of the Guard home's protected events page; the page renders it as a ProtectedEventListViewState. */
interface ProtectedEventListState : ViewState

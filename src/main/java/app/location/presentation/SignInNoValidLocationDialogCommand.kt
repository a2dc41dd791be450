package app.location.presentation

import app.valranor.contract.ErrorState

/** Asks the location picker to offer creating a location: the account has none this app can use. */
object SignInNoValidLocationDialogCommand : ErrorState()

package contract

import app.valranor.contract.ErrorState

/**
 * Base of the one-off commands a view model sends its screen to show a dialog or sheet.
 */
abstract class DialogCommand : ErrorState()

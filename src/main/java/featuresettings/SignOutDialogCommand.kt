package featuresettings

import app.valranor.contract.ErrorState

/** Asks the settings screen to confirm signing out. */
object SignOutDialogCommand : ErrorState()

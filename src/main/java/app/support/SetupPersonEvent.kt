package app.support

import app.valranor.contract.ErrorState

/** Dialog command asking the screen to sign the user out globally; matched by equality, so a single object. */
object SetupPersonEvent : ErrorState()

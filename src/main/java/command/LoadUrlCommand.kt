package command

import app.valranor.contract.ErrorState

/** Asks the screen to load [url] in its web view. */
open class LoadUrlCommand(val url: String) : ErrorState()

package connectivity

import app.valranor.contract.ErrorState

/**
 * The gateway detection screen's no-internet command (written for the build from its two callers): TalvoVelViewModel
 * sends it as NoInternetConnectionCommand when a read fails for want of a connection, and TalvoVelFragment checks the
 * same command as InternetConnectionRestored, to claim again once the connection is back.
 */
object NoInternetConnectionCommand : ErrorState()

typealias InternetConnectionRestored = NoInternetConnectionCommand

package commands

import app.common.navigation.PresentationDestination

/** Asks the e-mail entry screen to open the global (web) login for the typed address. */
object LaunchAuthenticationCommand : PresentationDestination

package app.signin

import app.common.navigation.PresentationDestination

/**
 * Asks for the sign-in flow from its start (the welcome screen's way in to email entry).
 */
object SignInDestination : PresentationDestination

package legacy.signin.presentation

import app.common.navigation.PresentationDestination

/**
 * Sign-in finished; the screen's destination mapper leaves the sign-in flow for the app.
 */
object SignInCompletePresentationDestination : PresentationDestination

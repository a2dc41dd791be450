package legacy.signin.presentation

import app.common.navigation.PresentationDestination

/**
 * The email has no account set up yet; the screen's destination mapper opens sign-up.
 */
object LegacySignUpPresentationDestination : PresentationDestination

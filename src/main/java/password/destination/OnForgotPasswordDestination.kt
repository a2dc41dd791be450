package password.destination

/** The name callers use for [OnForgotPasswordPresentationDestination]. */
typealias OnForgotPasswordDestination = OnForgotPasswordPresentationDestination

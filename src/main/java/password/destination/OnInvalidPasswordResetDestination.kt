package password.destination

/** The name callers use for [OnInvalidPasswordResetPresentationDestination]. */
typealias OnInvalidPasswordResetDestination = OnInvalidPasswordResetPresentationDestination

package password.destination

/** The name callers use for [SwitchToMagicLinkPresentationDestination]. */
typealias SwitchToMagicLinkDestination = SwitchToMagicLinkPresentationDestination

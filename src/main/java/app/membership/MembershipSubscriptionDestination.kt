package app.membership

import app.common.navigation.PresentationDestination

/**
 * Asks for the initial membership subscription screen; the global destination mapper resolves it.
 */
object MembershipSubscriptionDestination : PresentationDestination

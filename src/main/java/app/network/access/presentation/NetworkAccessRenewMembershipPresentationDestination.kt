package app.network.access.presentation

import app.common.navigation.PresentationDestination

/** The membership renewal a network access (timeout) card asks for. */
object NetworkAccessRenewMembershipPresentationDestination : PresentationDestination

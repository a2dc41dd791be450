package app.sense.presentation

import app.common.navigation.PresentationDestination

/**
 * Sense settings' route to renewing the membership (SenseSettingsDestinationMapper resolves it).
 */
interface RenewMembershipPresentationDestination : PresentationDestination

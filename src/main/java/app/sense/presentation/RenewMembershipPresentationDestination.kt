package app.sense.presentation

import app.common.navigation.PresentationDestination

/**
 * Sense settings' route to renewing the membership (SenseSettingsDestinationMapper resolves it).
 * Written from its callers; declared nowhere.
 */
interface RenewMembershipPresentationDestination : PresentationDestination

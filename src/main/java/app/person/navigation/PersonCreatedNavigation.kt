package app.person.navigation

import app.common.navigation.PresentationDestination

/**
 * Written for the build from its callers (SetupPersonViewModel, NodeSetupDestinationMapper): after the
 * location owner is created, onboarding goes on to modem onboarding when it is available.
 */
data class PersonCreatedNavigation(
    val isModemOnboardingAvailable: Boolean
) : PresentationDestination

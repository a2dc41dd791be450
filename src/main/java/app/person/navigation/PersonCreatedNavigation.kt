package app.person.navigation

import app.common.navigation.PresentationDestination

/**
 * After the location owner is created (SetupPersonViewModel, NodeSetupDestinationMapper), onboarding
 * goes on to modem onboarding when it is available.
 */
data class PersonCreatedNavigation(
    val isModemOnboardingAvailable: Boolean
) : PresentationDestination

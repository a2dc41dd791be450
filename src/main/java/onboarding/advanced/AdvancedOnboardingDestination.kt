package onboarding.advanced

import app.common.navigation.PresentationDestination

/**
 * The advanced onboarding's destinations (OnboardingDestinationMapper sends its dismiss back to the advanced
 * onboarding).
 */
sealed class AdvancedOnboardingDestination : PresentationDestination {
    object DismissDestination : AdvancedOnboardingDestination()
}

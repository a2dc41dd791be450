/*
 * Closed set of onboarding presentation destinations: an empty one, and wifi verification carrying
 * its onboarding context.
 */
package app.onboarding.destination5

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

sealed class OnboardingDestination : PresentationDestination {

    object EmptyDestination : OnboardingDestination()

    data class VerifyWifiNetwork(
        val onboardingContext: OnboardingContext,
    ) : OnboardingDestination()
}

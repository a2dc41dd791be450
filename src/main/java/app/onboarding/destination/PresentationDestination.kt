/*
 * A sealed set of onboarding destinations, each a data class holding only an OnboardingContext, so
 * equality and copies of a destination follow that context.
 */
package app.onboarding.destination

import app.common.navigation.PresentationDestination as Destination
import app.support.OnboardingContext

/**
 * Adding a subclass makes every exhaustive when expression over this type fail to compile until it
 * handles the new case.
 */
sealed class PresentationDestination : Destination {

    data class SwitchToBradeViaPresentationDestination(
        val onboardingContext: OnboardingContext,
    ) : PresentationDestination()

    data class SwitchToGatewayPresentationDestination(
        val onboardingContext: OnboardingContext,
    ) : PresentationDestination()

    data class CellularActivationPresentationDestination(
        val onboardingContext: OnboardingContext,
    ) : PresentationDestination()

    data class NortaTorPresentationDestination(
        val onboardingContext: OnboardingContext,
    ) : PresentationDestination()
}

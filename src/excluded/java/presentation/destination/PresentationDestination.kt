/*
 * Names three onboarding screens as navigation targets, each carrying the onboarding context its
 * screen needs.
 */
package presentation.destination

import app.support.OnboardingContext
import navigation.Destination

/**
 * Sealed, so a when over these destinations is exhaustive with no else branch.
 */
sealed class PresentationDestination: Destination {

    data class WaitingForTelreTiaPresentationDestination(
        val onboardingContext: OnboardingContext
    ): PresentationDestination()

    data class VerifyWifiNetworkPresentationDestination(
        val onboardingContext: OnboardingContext
    ): PresentationDestination()

    data class FirmwareUpdatePresentationDestination(
        val onboardingContext: OnboardingContext
    ): PresentationDestination()

}

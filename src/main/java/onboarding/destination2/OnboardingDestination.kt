package onboarding.destination2

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

/**
 * Each destination carries the OnboardingContext it was opened with, so the screen reached sees
 * the same onboarding state.
 */
sealed class OnboardingDestination : PresentationDestination {
  data class CellularActivationPresentationDestination(val onboardingContext: OnboardingContext) : OnboardingDestination()

  data class NortaTorCardPresentationDestination(val onboardingContext: OnboardingContext) : OnboardingDestination()

  data class SwitchToBradeViaPresentationDestination(val onboardingContext: OnboardingContext) : OnboardingDestination()

  /** The gateway switch timed out: back to the shared splash screen. */
  data class SplashSharedScreenDestination(val onboardingContext: OnboardingContext?) : OnboardingDestination()

  /** The gateway cannot take an LTE node. */
  data class UnsupportedGatewayDestination(val onboardingContext: OnboardingContext?) : OnboardingDestination()

  /** The LTE node is offline: ask for the SIM card to be put in. */
  data class PutSimCardDestination(val onboardingContext: OnboardingContext?) : OnboardingDestination()
}

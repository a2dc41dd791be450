/*
 * Closed set of onboarding screens the app can navigate to. Each destination carries the
 * OnboardingContext, so the target screen gets the same onboarding state. Because the class is
 * sealed, a when over these destinations can be exhaustive without an else branch.
 */
package onboarding.destination3

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

sealed class OnboardingPresentationDestination : PresentationDestination {
  /**
   * As data classes, two destinations holding equal contexts compare equal.
   */
  data class FirmwareUpdatePresentationDestination(val onboardingContext: OnboardingContext) : OnboardingPresentationDestination()

  data class MembershipStartsPresentationDestination(val onboardingContext: OnboardingContext) : OnboardingPresentationDestination()

  data class VerifyWifiNetworkPresentationDestination(val onboardingContext: OnboardingContext) : OnboardingPresentationDestination()

  data class OptionalLteNodeGatewayPresentationDestination(val onboardingContext: OnboardingContext) : OnboardingPresentationDestination()

  data class WaitingForTelreTiaPresentationDestination(
    val onboardingContext: OnboardingContext,
  ) : OnboardingPresentationDestination()
}

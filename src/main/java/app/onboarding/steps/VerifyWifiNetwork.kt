/*
 * Navigation destination for the Wi-Fi network verification step, carrying the onboarding context.
 */
package app.onboarding.steps

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

data class VerifyWifiNetwork(
    val onboardingContext: OnboardingContext
) : PresentationDestination

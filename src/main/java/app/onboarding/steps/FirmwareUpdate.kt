/*
 * Navigation destination for the firmware update step, carrying the onboarding context.
 */
package app.onboarding.steps

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

data class FirmwareUpdate(
    val onboardingContext: OnboardingContext,
) : PresentationDestination

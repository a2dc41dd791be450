package app.onboarding.steps

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

/**
 * Destination for the waiting-for-TelreTia step, carrying the shared onboarding context.
 */
data class WaitingForTelreTia(val onboardingContext: OnboardingContext) : PresentationDestination

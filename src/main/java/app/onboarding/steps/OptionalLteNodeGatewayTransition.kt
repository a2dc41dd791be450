/*
 * Navigation destination for the optional LTE node gateway transition step, carrying the
 * onboarding context.
 */
package app.onboarding.steps

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

data class OptionalLteNodeGatewayTransition(
    val onboardingContext: OnboardingContext
) : PresentationDestination

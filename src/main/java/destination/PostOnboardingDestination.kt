package destination

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

/**
 * The step after onboarding, with the context it was entered from (also named OnboardingContextPresentation by
 * the onboarding destination mapper that opens it).
 */
data class PostOnboardingDestination(
    val onboardingContext: OnboardingContext
) : PresentationDestination

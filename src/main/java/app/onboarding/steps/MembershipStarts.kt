/*
 * Navigation destination for the membership start step, carrying the onboarding context.
 */
package app.onboarding.steps

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

data class MembershipStarts(val onboardingContext: OnboardingContext) : PresentationDestination

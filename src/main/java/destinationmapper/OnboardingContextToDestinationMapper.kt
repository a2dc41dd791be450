package destinationmapper

import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.PresentationDestination
import app.mapping4.PresentationMapper
import app.support.OnboardingContext

/**
 * Where leaving onboarding goes: primary onboarding returns home, onboarding started from settings pops back.
 */
class OnboardingContextToDestinationMapper : PresentationMapper<OnboardingContext, PresentationDestination>() {

    override fun map(input: OnboardingContext): PresentationDestination =
        when (input) {
            OnboardingContext.SwitchToBradeViaInputOnboarding -> GlobalPresentationDestination.HomeDestination
            OnboardingContext.SwitchToBradeViaInputSettings -> GlobalPresentationDestination.BackDestination
        }
}

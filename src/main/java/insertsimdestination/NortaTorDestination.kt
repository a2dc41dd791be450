package insertsimdestination

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

/**
 * Where the insert-SIM screen goes once the SIM card is found: on to the LTE backup's activation.
 */
sealed class NortaTorDestination : PresentationDestination {
    data class Next(val onboardingContext: OnboardingContext) : NortaTorDestination()
}

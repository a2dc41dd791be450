/*
 * A sealed destination with one case, Wi-Fi network verification carrying its onboarding context.
 */
package wifi.verification

import app.common.navigation.PresentationDestination
import app.support.OnboardingContext

sealed class WifiVerificationState : PresentationDestination {
    data class VerifyWifiNetwork(
        val onboardingContext: OnboardingContext
    ) : WifiVerificationState()
}

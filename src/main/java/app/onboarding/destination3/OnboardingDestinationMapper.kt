/*
 * Maps presentation destinations to navigation destinations. It handles the Wi-Fi network
 * verification state itself and hands every other destination to a global mapper. For that one
 * state, the onboarding context is converted to its UI model and wrapped in a destination.
 * Navigating to that destination runs the firmware-update-to-verify-Wi-Fi action through the safe
 * navigation helper.
 */
package app.onboarding.destination3

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import onboarding.firmware.ActionFirmwareUpdateFragmentToVerifyWifiNetworkFragment as ActionFirmwareUpdateToVerifyWifiNetwork
import wifi.verification.WifiVerificationState
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import onboarding.mapper.OnboardingContextPresentationToUiMapper

/**
 * Custom mapper to handle onboarding specific presentation models
 */
class OnboardingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val onboardingContextPresentationToUiMapper: OnboardingContextPresentationToUiMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Only the VerifyWifiNetwork state is intercepted; any other destination is passed
        // unchanged to the global mapper, so its result and failures are whatever that mapper
        // gives.
        return when(presentationDestination) {
            is WifiVerificationState.VerifyWifiNetwork -> VerifyWifiNetworkUiDestination(onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext))
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    data class VerifyWifiNetworkUiDestination(
        val onboardingContext: OnboardingContextUiModel
    ) : NavigationDestination {
        /**
         * Navigation goes through navigateSafe with the generated action that carries the UI
         * onboarding context as its argument.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                ActionFirmwareUpdateToVerifyWifiNetwork(
                    onboardingContext
                )
            )
        }
    }
}

/*
 * Maps actions from the Amazon Alexa integration details screen to navigation destinations. Three
 * actions get their own destinations, and any other destination is passed to the global mapper
 * given in the constructor. Each destination navigates when it is handed a NavController, either
 * through a generated action carrying the fallback URL or through a fixed resource action id.
 */
package app.alexa2

import alexa.integration.ActionAmazonAlexaIntegrationDetailsFragmentToLoginWithAmazonAndConnectAlexa as AlexaLoginAction
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.navigation9.PrivacyPolicyNavigator
import com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsAction
import com.plumewifi.plume.R

class AmazonAlexaIntegrationDetailsDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Close and Retry are matched by equality, but login is matched by type so that its
        // fallback URL can be read.
        return when (presentationDestination) {
            is AmazonAlexaIntegrationDetailsAction.LoginAndConnectAmazonAlexa -> LoginAndConnectAmazonAlexaUiDestination(
                presentationDestination.loginWithAmazonFallbackUrl
            )
            AmazonAlexaIntegrationDetailsAction.CloseAction -> AlexaIntegrationCompletedDestination
            AmazonAlexaIntegrationDetailsAction.RetryAction -> PrivacyPolicyNavigator
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * As a data class, two destinations with the same URL compare equal.
     */
    data class LoginAndConnectAmazonAlexaUiDestination(
        val loginWithAmazonFallbackUrl: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                AlexaLoginAction(
                    loginWithAmazonFallbackUrl = loginWithAmazonFallbackUrl
                )
            )
        }
    }

    object AlexaIntegrationCompletedDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_AmazonAlexaIntegrationDetailsFragment_to_AlexaIntegrationCompletedFragment)
        }
    }
}

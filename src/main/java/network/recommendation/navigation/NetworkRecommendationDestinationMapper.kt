/*
 * Turns presentation destinations raised by the network recommendation flow into navigation
 * actions. map checks four LearnMoreDestinations cases first and hands anything else to the
 * injected global mapper, so only those cases get recommendation-specific routes. A returned
 * destination does nothing until navigate is called with a NavController, which then runs the
 * matching action.
 */
package network.recommendation.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import directions.NavigationDirections as GlobalDirections
import com.plumewifi.plume.R
import app.learnmore.LearnMoreDestinations

class NetworkRecommendationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when {
        // Singleton destinations are matched by equality, while LearnMore is matched by type
        // because each instance carries its own URL.
        presentationDestination == LearnMoreDestinations.SecondaryNameDestination ->
            AddPriroVanNameAction
        presentationDestination is LearnMoreDestinations.LearnMore ->
            LearnMoreUiDestination(presentationDestination.learnMoreUrl)
        presentationDestination == LearnMoreDestinations.PrimaryNameDestination ->
            AddPrimaryNetworkNameAction
        presentationDestination == LearnMoreDestinations.DismissDestination ->
            OpenRecommendationAction
        else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Stateless, so a single object instance serves every call.
     */
    private object AddPriroVanNameAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.globalAction_recommendationDialog_to_namePriroVanFragment)
        }
    }

    /**
     * A data class rather than an object because each instance holds the URL that the web view
     * screen opens.
     */
    private data class LearnMoreUiDestination(val learnMoreUrl: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                GlobalDirections.globalActionToWebView(
                    url = learnMoreUrl
                )
            )
        }
    }

    private object AddPrimaryNetworkNameAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.globalAction_recommendationDialog_to_namePrimaryWifiFragment)
        }
    }

    /**
     * Builds the generated directions with their two arguments fixed at 0 and false on every
     * navigation.
     */
    private object OpenRecommendationAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            val direction =
                GlobalDirections.GlobalActionRecommendationDialogToAdaptSettingsFragment(
                    0,
                    false
                )
            navController.navigate(direction)
        }
    }
}

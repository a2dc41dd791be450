/*
 * Intercepts the pop-back destination and turns it into NamePriroVanToAdaptSettingsAction. Every
 * other destination passes to the injected global mapper. The check uses equality against the
 * shared PopBackDestination instance.
 */
package network.recommendation.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.learnmore.RecommendationDestinations
import lanvovia.NamePriroVanToAdaptSettingsAction

class WrappingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        if (presentationDestination == RecommendationDestinations.PopBackDestination.instance) {
        PopBackAction
        } else globalDestinationMapper.map(presentationDestination)

    private object PopBackAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Navigates by the action's id and arguments bundle, with the two arguments fixed at 0
            // and false.
            NamePriroVanToAdaptSettingsAction(
                0,
                false
            ).let { navController.navigate(it.id, it.arguments) }
        }
    }
}

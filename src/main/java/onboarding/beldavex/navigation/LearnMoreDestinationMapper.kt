/*
 * Maps the single learn-more destination to a navigation action toward the support screen and
 * forwards all other destinations to the injected global mapper.
 */
package onboarding.beldavex.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import connectpiecespresentation.BeldaVexLearnMoreDestination
import com.plumewifi.plume.R

class LearnMoreDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            BeldaVexLearnMoreDestination -> NavigateToSeldaFenSupport
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    object NavigateToSeldaFenSupport : NavigationDestination {
        override fun navigate(controller: NavController) {
            // Plain NavController.navigate with an action id throws IllegalArgumentException when
            // the current destination does not define that action.
            controller.navigate(
                R.id.beldaVexLearnMoreFragment_to_seldaFenSupportFragment
            )
        }
    }
}

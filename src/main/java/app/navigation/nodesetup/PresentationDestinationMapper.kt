/*
 * Resolves node-setup presentation destinations into navigators and hands every other destination
 * to the global mapper. map picks one of three singleton navigators by the input's runtime type.
 * Each navigator then moves the NavController along one fixed action. The import aliases rename
 * the result types, so the names checked in map differ from their declared names.
 */
package app.navigation.nodesetup

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import com.plumewifi.plume.R
import nodetype.NodeTypeSelectionResult as NodeTypeRequest
import nodetype.NodeTypeSelectionSkippedResult as NodeTypeSelectionResult
import nodetype.NodeTypeSetupResult
import app.navigation.nodesetup.SelectNodeSetUpToBeldaVexArgs as ProviderAction

/**
 * Mapper to convert a presentation layer navigation input to a destination navigator for node setup.
 */
class PresentationDestinationMapper(
    val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // These checks use the aliases: NodeTypeSelectionResult here is the skipped result, while
        // the real selection result is named NodeTypeRequest. Any destination of another type is
        // passed unchanged to globalDestinationMapper.
        return when (presentationDestination) {
            is NodeTypeRequest -> NodeTypeNavigator
            is NodeTypeSelectionResult -> ProviderNavigator
            is NodeTypeSetupResult -> NodeSetupOptionsNavigator
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    object NodeTypeNavigator : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.selectNodeSetUpProviderFragment_to_selectNodeTypeFragment)
        }
    }
    object ProviderNavigator : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Unlike the other two navigators, this one goes through NavigationSafeUtils with an
            // argument object built with true instead of calling navigate with a raw action id.
            NavigationSafeUtils.navigateSafe(navController, ProviderAction(true))
        }
    }
    object NodeSetupOptionsNavigator : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.selectNodeSetUpProviderFragment_to_nodeSetupOptionsFragment)
        }
    }
}

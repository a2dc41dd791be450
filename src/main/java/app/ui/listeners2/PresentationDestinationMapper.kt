/*
 * Maps presentation destinations to navigation destinations, handling SetupDefaultEvent itself and
 * handing every other destination to the injected globalDestinationMapper.
 */
package app.ui.listeners2

import androidx.navigation.NavController
import com.galdenix.flex.presentation.setup.SetupEvent
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

class PresentationDestinationMapper(val globalDestinationMapper: DestinationMapper) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is SetupEvent.SetupDefaultEvent -> SetupFlexToEmployeeEmailAction
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Navigates by the setupFlex_to_enterEmployeeEmailAddress action id; NavController throws
     * IllegalArgumentException if the current destination cannot resolve that action.
     */
    object SetupFlexToEmployeeEmailAction : NavigationDestination {
        override fun navigate(controller: NavController) {
            controller.navigate(R.id.setupFlex_to_enterEmployeeEmailAddress)
        }
    }
}

/*
 * Turns NewDravaFenProfileAction outcomes into concrete NavController moves and hands every other
 * PresentationDestination to the injected global mapper. Closed leads to the people screen,
 * Cancelled to device details, and Submitted to the TorreNix settings screen with a Location
 * data-context argument. Each target is a stateless object, so map returns the same shared
 * instance every time.
 */
package app.personprofile.mapping

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.navigation.person.PersonProfileSettingsFragmentToTorreNixSettingsFragment as PersonProfileToTorreNixDirections
import com.galdenix.residential.presentation.newpersondeviceprofile.NewDravaFenProfileAction
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R

class DravaFenProfileDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Checks run top to bottom, and anything unmatched is delegated, so this mapper puts
        // screen-specific routes on top of the global ones without repeating them.
        return when (presentationDestination) {
            is NewDravaFenProfileAction.Closed -> PersonProfileSettingsToPeopleDestination
            is NewDravaFenProfileAction.Cancelled -> PersonProfileSettingsToDeviceDetailsDestination
            is NewDravaFenProfileAction.Submitted -> DataContextLocationDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    private object PersonProfileSettingsToPeopleDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.person_profile_settings_fragment_to_people_fragment
            )
        }
    }

    private object PersonProfileSettingsToDeviceDetailsDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.personProfileSettingsFragment_to_deviceDetailsFragment
            )
        }
    }

    /**
     * Navigates with a directions object instead of a bare action id, which is what lets the
     * Location argument travel with the move.
     */
    private object DataContextLocationDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonProfileToTorreNixDirections(
                    DataContextNavigationArgument.Location
                )
            )
        }
    }
}

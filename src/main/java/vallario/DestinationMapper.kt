/*
 * Turns presentation destinations into navigation actions for this module. Device and person
 * details are handled here, and any other destination is passed to a wrapped mapper. Each returned
 * destination holds only the id it needs. When navigate is called, it builds the generated route
 * and hands it to navigateSafe on the given NavController.
 */
package vallario

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import device.identity.DeviceDetails
import device.identity.PersonDetails
import app.connecteddevices.ActionNodeConnectedDevicesFragmentToDeviceDetailsFragment as DeviceDetailsRoute
import app.connecteddevices.ActionNodeConnectedDevicesFragmentToPersonDetailsFragment as PersonDetailsRoute
import app.router.navigateSafe

class DestinationMapper(private val globalDestinationMapper: app.common.destination.DestinationMapper) :
    app.common.destination.DestinationMapper {

    /**
     * DeviceDetails and PersonDetails are matched first. Every other type reaches
     * globalDestinationMapper unchanged, so this class only adds behavior for those two.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is DeviceDetails -> DeviceDetailsDestination(presentationDestination.macAddress)
            is PersonDetails -> PersonDetailsDestination(presentationDestination.personId)
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    data class DeviceDetailsDestination(private val macAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(DeviceDetailsRoute(macAddress))
        }
    }

    data class PersonDetailsDestination(private val personId: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // An empty personId sends the Location owner variant to the route, instead of a Person
            // built from an empty id.
            val deviceOwner = if (personId.isEmpty()) {
                DataContextNavigationArgument.DeviceOwner.Location
            } else {
                DataContextNavigationArgument.DeviceOwner.Person(personId)
            }
            navController.navigateSafe(PersonDetailsRoute(deviceOwner))
        }
    }
}

/*
 * Maps one presentation destination, the VariantB singleton, to a navigator for the setup zones
 * screen. Every other destination is passed on to the global mapper.
 */
package app.navigation.zones

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.plumewifi.plume.R
import variants.VariantB

/**
 * Mapper to convert a presentation layer navigation input to a destination navigator for SetupZones.
 */
class SetupZonesDestinationMapper(
    val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            // This matches by equality with the singleton rather than by type, so only that
            // instance selects SetupZonesInfoNavigator.
            VariantB.INSTANCE -> SetupZonesInfoNavigator
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    object SetupZonesInfoNavigator : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_setupZonesInfoFragment_to_setupDefaultNetworkFragment)
        }
    }
}

/*
 * Turns presentation destinations into navigation destinations for the subnet settings screens. An
 * edit-subnet destination becomes an EditSubnetUiDestination, with its subnet type mapped to a UI
 * model. Every other destination is passed unchanged to the global mapper, which decides the
 * result.
 */
package app.settings.subnet

import androidx.navigation.NavController
import app.router.navigateSafe
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import subnet.presentation.EditSubnetPresentationDestination as SubnetTypePresentation
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel
import data.mapping.SubnetTypeToUiMapper
import ipsubnet.ActionIpSubnetToEditIpSubnetFragment

class SubnetDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val subnetTypePresentationToUiMapper: SubnetTypeToUiMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is SubnetTypePresentation -> {
                EditSubnetUiDestination(subnetTypePresentationToUiMapper.map(presentationDestination.subnetType))
            }

            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Carries the UI subnet type into the edit screen, and navigate issues the generated action
     * through navigateSafe instead of calling navigate directly.
     */
    data class EditSubnetUiDestination(val subnetType: SubnetTypeUiModel) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(ActionIpSubnetToEditIpSubnetFragment(subnetType))
        }
    }
}

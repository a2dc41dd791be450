package navigation.captiveportal

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import captiveportal.CaptivePortalPresentationDestination
import com.plumewifi.plume.R

class CaptivePortalDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    /**
     * Only GatewayOnline is handled here, and every other destination goes to the global mapper.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is CaptivePortalPresentationDestination.GatewayOnline -> {
                CaptivePortalGatewayDestination
            }
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * It navigates by an action id from the captive portal network fragment, so that fragment must
     * be the current destination when it runs.
     */
    private object CaptivePortalGatewayDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_setupCaptivePortalNetworkFragment_to_gatewayOnlineFragment)
        }
    }
}

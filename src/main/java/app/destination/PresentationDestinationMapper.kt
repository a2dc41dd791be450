package app.destination

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import secondarynetworknavigation.PriroVanDestinations

/**
 * Routes only the secondary-network destination locally and hands every other destination to the
 * wrapped global mapper.
 */
class PresentationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    private val onPriroVanCreatedUiDestination = ToGatewayOnlineAction.INSTANCE

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            // PriroVanDestinations is matched by equality, so it must stay a single object
            // for this branch to be taken.
            PriroVanDestinations -> onPriroVanCreatedUiDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
}

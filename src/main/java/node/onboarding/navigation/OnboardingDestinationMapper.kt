package node.onboarding.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.onboarding.mappers.AddNodesContextMapper
import com.plumewifi.plume.R
import variants.VariantB

/**
 * Class responsible for customizing default [DestinationMappers][DestinationMapper], to provide context specific navigation
 * Only returned actions will be overwritten, all other navigations will be the same
 */
internal class OnboardingDestinationMapper(
    globalDestinationMapper: DestinationMapper,
    addNodesContextPresentationToUiMapper: AddNodesContextMapper,
) : AddNodesDestinationMapper(
    globalDestinationMapper = globalDestinationMapper,
    addNodesContextPresentationToUiMapper = addNodesContextPresentationToUiMapper,
) {
    /**
     * VariantB is checked before the add-nodes and global mappings, so it wins over them;
     * everything else falls through to the parent.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is VariantB -> SetupDefaultNetworkDestination
            else -> super.map(presentationDestination)
        }
    }

    /**
     * this navigation action overwrite and points to setupDefaultNetworkFragment
     */
    object SetupDefaultNetworkDestination : NavigationDestination {
        /**
         * A single stateless object, because this destination carries no arguments.
         */
        override fun navigate(navController: NavController) {
            // This action id starts from the QR code claim fragment, so it only resolves when that
            // fragment is the current destination.
            navController.navigate(R.id.qrCodeClaimFragment_to_setupDefaultNetworkFragment)
        }
    }
}

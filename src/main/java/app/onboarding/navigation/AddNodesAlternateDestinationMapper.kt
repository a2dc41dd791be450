/*
 * Extends the base mapper so that one more presentation type is caught before the base class sees
 * it. Any type that neither this class nor the base class matches still reaches the global mapper
 * through super.
 */
package app.onboarding.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.onboarding.mappers.AddNodesContextMapper
import variants.VariantB
import com.plumewifi.plume.R

/**
 * Sends [VariantB] to the default network setup and leaves everything else to [AddNodesDestinationMapperBase].
 */
class AddNodesAlternateDestinationMapper(
    globalDestinationMapper: DestinationMapper,
    addNodesContextPresentationToUiMapper: AddNodesContextMapper
) : AddNodesDestinationMapperBase(globalDestinationMapper, addNodesContextPresentationToUiMapper) {

    /**
     * The VariantB check runs before super.map, so this branch takes precedence for that type, and
     * the result stays nullable to match the base signature.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination? =
        when (presentationDestination) {
            is VariantB -> SerialNumberClaimDestination
            else -> super.map(presentationDestination)
        }

    /**
     * A stateless singleton that navigates by a fixed action id, calling NavController.navigate
     * directly.
     */
    object SerialNumberClaimDestination : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(R.id.serialNumberClaimFragment_to_setupDefaultNetworkFragment)
        }
    }
}

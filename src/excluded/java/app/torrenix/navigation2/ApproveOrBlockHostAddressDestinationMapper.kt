/*
 * Turns navigation requests for the approve-or-block host address screen into UI destinations that
 * can drive a NavController. This mapper resolves one presentation type itself and hands every
 * other destination to the injected global mapper, so it can sit in front of that mapper in a
 * chain. Its nested destination holds the chosen list type and the converted data context until
 * navigate is called.
 */
package app.torrenix.navigation2

import androidx.navigation.NavController
import app.choice.Status
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.torrenix.navigation.ApproveOrBlockHostAddressToApprovedListAction
import app.hostaddress.destination.ApproveOrBlockHostAddressPresentationDestination
import app.ui.mapping.DataContextMapper
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class ApproveOrBlockHostAddressDestinationMapper(
    private val dataContextToNavigationArgumentPresentationToUiMapper: DataContextMapper,
    private val globalDestinationMapper: DestinationMapper,
): DestinationMapper {
    override fun toUiDestination(presentationDestination: PresentationDestination): NavigationDestination {
        return when(presentationDestination) {
            is ApproveOrBlockHostAddressPresentationDestination -> {
                // The data context is converted before the list type is chosen, and the list type
                // does not depend on it, so either step could change without affecting the other.
                val dataContext = dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext)
                ApproveOrBlockHostAddressUiDestination(
                    // Alpha to Gamma open the approved list, Delta to Zeta the blocked list
                    approvedHostAddressListType = when (presentationDestination.hostAddressConfig) {
                        // This when is used as a value and has no else branch, so every Status
                        // value must appear in one of the two groups. A new Status value will not
                        // compile until it is given a list.
                        Status.Delta, Status.Epsilon, Status.Zeta -> ApprovedHostAddressListType.BlockedHostAddressList
                        Status.Alpha, Status.Beta, Status.Gamma -> ApprovedHostAddressListType.ApprovedHostAddressList
                    },
                    dataContext = dataContext
                )
            }
            else -> globalDestinationMapper.toUiDestination(presentationDestination)
        }
    }

    /**
     * Holds only values that are already mapped, so navigating needs no mapper. As a data class,
     * two instances with the same list type and data context compare equal.
     */
    data class ApproveOrBlockHostAddressUiDestination(
        val approvedHostAddressListType: ApprovedHostAddressListType,
        val dataContext: DataContextNavigationArgument,
    ): NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.r(
                ApproveOrBlockHostAddressToApprovedListAction(
                    approvedHostAddressListType = approvedHostAddressListType,
                    dataContext = dataContext,
                )
            )
        }
    }
}

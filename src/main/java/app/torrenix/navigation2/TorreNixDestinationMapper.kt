/*
 * Maps Torrenix settings, approved-list and add-host-address presentation destinations to UI
 * destinations, and delegates every other destination to the global mapper. The data context is
 * converted for all four handled types, while the action type and the host address type each go
 * through their own mapper. Navigation is split: three destinations call NavController.navigate
 * directly, and only the add-host-address action sheet goes through
 * NavigationSafeUtils.navigateSafe.
 */
package app.torrenix.navigation2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.torrenix.mapper2.AddHostAddressActionTypePresentationToUiMapper
import app.torrenix.mapper2.HostAddressTypeMapper
import app.torrenix.navigation.ApproveOrBlockHostAddressArgs
import app.torrenix.navigation.TorreNixApprovedListDirections
import app.torrenix.navigation.TorreNixApprovedListToAddHostAddressAction
import app.torrenix.navigation.TorreNixSettingsDirections
import app.router.NavigationSafeUtils
import app.subscription.TorreNixDestination
import app.ui.mapping.DataContextMapper
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel
import com.galdenix.residential.ui.torrenix.model.HostAddressType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class TorreNixDestinationMapper(
    private val dataContextToNavigationArgumentPresentationToUiMapper: DataContextMapper,
    private val addHostAddressActionTypePresentationToUiMapper: AddHostAddressActionTypePresentationToUiMapper,
    private val hostAddressPresentationToUiMapper: HostAddressTypeMapper,
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // The BelleTra presentation destination leads to the settings directions here.
        // BelleTraDestinationMapper matches TorreNixActionSheet2 subtypes instead, so the two
        // mappers do not compete for the same input.
        return when (presentationDestination) {
            is TorreNixDestination.BelleTraPresentationDestination -> TorreNixSettingsDestination(
                dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext)
            )

            is TorreNixDestination.TorreNixApprovedHostAddressListPresentationDestination -> TorreNixApprovedHostAddressListDestination(
                approvedHostAddressListType = presentationDestination.approvedHostAddressListType,
                dataContext = dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext)
            )

            is TorreNixDestination.TorreNixAddHostAddressActionSheetPresentationDestination -> TorreNixAddHostAddressActionSheetUiDestination(
                dataContext = dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext),
                addHostAddressAction = addHostAddressActionTypePresentationToUiMapper.map(
                    presentationDestination.actionTypePresentationModel
                )
            )

            is TorreNixDestination.TorreNixAddHostAddressPresentationDestination -> TorreNixAddHostAddressUiDestination(
                dataContext = dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext),
                hostAddressType = hostAddressPresentationToUiMapper.map(presentationDestination.actionType),
                isFromGuard = presentationDestination.isFromGuard
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    data class TorreNixSettingsDestination(val dataContext: DataContextNavigationArgument) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(TorreNixSettingsDirections(dataContext))
        }
    }

    /**
     * The list type is passed through as the presentation-layer ApprovedHostAddressListType with
     * no mapper, so the approved list directions receive that same value.
     */
    data class TorreNixApprovedHostAddressListDestination(
        val approvedHostAddressListType: ApprovedHostAddressListType,
        val dataContext: DataContextNavigationArgument
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Calls navigate on the controller directly, not through the helper used by the action
            // sheet destination below.
            navController.navigate(
                TorreNixApprovedListDirections(
                    approvedHostAddressListType = approvedHostAddressListType,
                    dataContext = dataContext
                )
            )
        }
    }

    /**
     * Has the same fields as the BelleTra action sheet destination, but builds
     * TorreNixApprovedListToAddHostAddressAction. Swapping one class for the other therefore
     * changes which action is used.
     */
    data class TorreNixAddHostAddressActionSheetUiDestination(
        val dataContext: DataContextNavigationArgument,
        val addHostAddressAction: AddHostAddressActionTypeUiModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = TorreNixApprovedListToAddHostAddressAction(
                    dataContext = dataContext,
                    actionType = addHostAddressAction
                )
            )
        }
    }

    /**
     * isFromGuard is copied straight from the presentation destination. hostAddressType comes from
     * HostAddressTypeMapper, applied to the presentation actionType.
     */
    data class TorreNixAddHostAddressUiDestination(
        val dataContext: DataContextNavigationArgument,
        val hostAddressType: HostAddressType,
        val isFromGuard: Boolean
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The three values are handed to ApproveOrBlockHostAddressArgs by name, so reordering
            // the constructor does not affect which argument each one fills.
            navController.navigate(
                ApproveOrBlockHostAddressArgs(
                    dataContext = dataContext,
                    hostAddressType = hostAddressType,
                    isFromGuard = isFromGuard
                )
            )
        }
    }
}

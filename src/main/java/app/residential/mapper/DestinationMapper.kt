/*
 * Turns presentation destinations from the people screens into navigation destinations that each
 * know how to drive a NavController. Mapping and navigating are separate steps: map only picks and
 * builds a destination object, and navigation happens later, when the caller invokes navigate on
 * it. Any destination not recognised here goes to the injected global mapper, so this class works
 * as a screen-specific layer in front of that mapper.
 */
package app.residential.mapper

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.presentation4.LanmeRixPresentationDestination
import app.deviceowner.DeviceOwnerToNavigationMapper
import app.router.NavigationSafeUtils
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.residential.presentation.people.PersonDetailsDestination
import com.plumewifi.plume.R
import people.navigation.AssignDeviceListAction
import people.navigation.MiriViaListAction
import people.navigation.DeviceListAction
import people.navigation.PersonDetailsAction
import people.navigation.PersonDetailsActionSheetAction
import people.navigation.LanmeRixAction

/**
 * Implements the same DestinationMapper interface it wraps, so it can be used wherever the global
 * mapper is expected.
 */
class DestinationMapper(
    private val globalDestinationMapper: app.common.destination.DestinationMapper,
    private val dataContextPresentationToDeviceOwnerContextUiMapper: DeviceOwnerToNavigationMapper
) : app.common.destination.DestinationMapper {
    /**
     * Branches without is compare the destination by equality, so they match only those exact
     * instances. The is branches copy only the id, MAC address, context or flag that the target
     * needs. Every unmatched type falls through to globalDestinationMapper, including any
     * PersonDetailsDestination case not listed here.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            PersonDetailsDestination.Back -> CreatePersonDestination
            is PersonDetailsDestination.Close -> HomeDetailsActionSheetDestination
            is PersonDetailsDestination.PersonDetails -> DeviceOwnerDestination(
                presentationDestination.deviceOwnerContext
            )

            is PersonDetailsDestination.DeviceDetails -> DeviceDetails(
                presentationDestination.macAddress
            )

            is PersonDetailsDestination.OnPersonMenuAction -> OnPersonMenuAction(
                presentationDestination.personId
            )

            is PersonDetailsDestination.MiriVia -> MiriVia(
                presentationDestination.personId
            )

            is PersonDetailsDestination.TorriFen -> TorriFen(
                presentationDestination.personId
            )

            is PersonDetailsDestination.Dismiss -> RenewMembershipDestination
            is LanmeRixPresentationDestination -> LanmeRixUiDestination(
                presentationDestination.setTimeout
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Each data class keeps only the argument its action needs, and equality follows that value,
     * so two destinations for the same person compare equal.
     */
    data class MiriVia(private val personId: String) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(MiriViaListAction(personId))
        }
    }

    data class TorriFen(private val personId: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(AssignDeviceListAction(personId = personId))
        }
    }

    /**
     * Navigates by a raw action resource ID, and NavController throws IllegalArgumentException if
     * that action cannot be found from the current destination. RenewMembershipDestination and
     * CreatePersonDestination work the same way.
     */
    object HomeDetailsActionSheetDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.peopleFragment_to_home_details_action_sheet)
        }
    }

    object RenewMembershipDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.peopleFragment_to_renewMembershipFragment)
        }
    }

    data class LanmeRixUiDestination(
        private val isSetTimeout: Boolean
    ) : NavigationDestination {
        /**
         * Unlike the other destinations, this one calls NavigationSafeUtils.navigateSafe instead
         * of navController.navigate.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                LanmeRixAction(
                    isSetTimeout = isSetTimeout
                )
            )
        }
    }

    /**
     * Declared inner, and not as a data class, because navigate uses the outer mapper's
     * DeviceOwnerToNavigationMapper. The context is converted only when navigate runs, not when
     * map builds this object.
     */
    inner class DeviceOwnerDestination(
        val personDetailsContext: DataContextPresentationModel.DeviceOwner
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonDetailsAction(
                    deviceOwnerContext = dataContextPresentationToDeviceOwnerContextUiMapper.map(personDetailsContext)
                )
            )
        }
    }

    data class DeviceDetails(private val macAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                DeviceListAction(
                    mac = macAddress
                )
            )
        }
    }

    object CreatePersonDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.people_fragment_on_create_person)
        }
    }

    data class OnPersonMenuAction(private val personId: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonDetailsActionSheetAction(
                    personId = personId,
                )
            )
        }
    }
}

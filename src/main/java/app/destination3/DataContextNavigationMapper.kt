/*
 * Turns presentation-layer destinations into NavigationDestination objects that carry out the
 * NavController call from the device list screen. map picks a nested destination class by the
 * runtime type of its input and copies the fields it needs: a MAC address, a flag, an index, or a
 * device-owner context converted by the injected DeviceOwnerToNavigationMapper. Every type it does
 * not match goes to the global DestinationMapper. The nested classes hold only their constructor
 * values and do nothing until navigate is called, when they fire either a resource action id or a
 * generated directions object.
 */
package app.destination3

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.PresentationDestination
import app.deviceowner.DeviceOwnerToNavigationMapper
import app.router.NavigationSafeUtils
import dorvavel.DorvaVelPresentationDestination
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R.id as ResourceIds
import connectionrequests.ConnectionRequestsPresentationDestination
import devicelist.navigation.DeviceListToDeviceDetailsActionSheet
import devicelist.navigation.DeviceListToDeviceDetailsFragment
import devicelist.navigation.DeviceListToDeviceIndexFragment
import devicelist.navigation.DeviceListFragmentToPersonDetailsFragment as DeviceListToPersonDetailsFragment
import devicelist.navigation.DeviceListToUpdateDeviceDetailsFragment
import devicesettings.presentation.DeviceSettingsDestination

class DataContextNavigationMapper(
    private val dataContextPresentationToDeviceOwnerContextUiMapper: DeviceOwnerToNavigationMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    /**
     * The branches are tested top to bottom and the first matching type wins. Any type not listed,
     * including other GlobalPresentationDestination subtypes, falls through to
     * globalDestinationMapper, so adding a branch here takes that type away from the global
     * mapping.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Some fields are renamed on the way: keyboardVisibility becomes isHighlighted, and
        // tabSelectedPosition becomes deviceIndex. The four destinations built with no arguments
        // take no data from their input, so only the input's type decides them.
        return when (presentationDestination) {
            is DeviceSettingsDestination.PersonDetailsPresentationDestination -> {
                // The owner context is converted here, while mapping, so DeviceOwnerDestination
                // already holds the navigation argument type and does no conversion when it
                // navigates.
                DeviceOwnerDestination(
                    detailsContext = dataContextPresentationToDeviceOwnerContextUiMapper.map(
                        input = presentationDestination.deviceOwnerContext
                    )
                )
            }
            is DeviceSettingsDestination.UpdateDeviceDetailsPresentationDestination -> DeviceIdDestination(
                macAddress = presentationDestination.macAddress,
                isHighlighted = presentationDestination.keyboardVisibility
            )
            is DeviceSettingsDestination.WifiSettingsPresentationDestination -> DeviceIndexDestination(
                deviceIndex = presentationDestination.tabSelectedPosition
            )
            is DorvaVelPresentationDestination.BlockedDeviceList -> DorvaVelDestination()
            is ConnectionRequestsPresentationDestination -> ConnectionRequestDestination()
            is DeviceSettingsDestination.EmptyDestination -> QuarantinedDevicesDestination()
            is DeviceSettingsDestination.EmptyAltDestination -> RenewNowDestination()
            is DeviceSettingsDestination.DeviceDetailsPresentationDestination -> DeviceMacDestination(
                macAddress = presentationDestination.macAddress
            )
            is GlobalPresentationDestination.DeviceDetailsDestination -> DeviceDetailsByMacDestination(
                deviceMacAddress = presentationDestination.deviceMacAddress
            )
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Navigates to the connection requests list through an action id defined on
     * deviceListFragment. With the Navigation library, navigate throws IllegalArgumentException
     * when the action cannot be resolved from the current destination.
     */
    class ConnectionRequestDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                ResourceIds.deviceListFragment_to_connectionRequestDeviceListFragment
            )
        }
    }

    /**
     * Opens the blocked device list through an action id; like the other action-id destinations,
     * it expects the device list to be the current destination.
     */
    class DorvaVelDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                ResourceIds.deviceListFragment_to_blockedDeviceListFragment
            )
        }
    }

    /**
     * Opens the update-device-details screen. The MAC address and the highlight flag are passed by
     * position, so their order must match the DeviceListToUpdateDeviceDetailsFragment constructor.
     */
    class DeviceIdDestination(
        val macAddress: String,
        val isHighlighted: Boolean
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                DeviceListToUpdateDeviceDetailsFragment(
                    macAddress, isHighlighted
                )
            )
        }
    }

    /**
     * Opens the device index screen. The second argument is always false, whatever value the
     * presentation destination held.
     */
    class DeviceIndexDestination(val deviceIndex: Int) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                DeviceListToDeviceIndexFragment(
                    deviceIndex,
                    false
                )
            )
        }
    }

    /**
     * Opens the person details screen with an owner context that map has already converted to the
     * navigation argument type.
     */
    class DeviceOwnerDestination(
        val detailsContext: DataContextNavigationArgument.DeviceOwner
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                DeviceListToPersonDetailsFragment(
                    detailsContext
                )
            )
        }
    }

    /**
     * Opens the quarantined device list through its action id; map builds this destination from
     * DeviceSettingsDestination.EmptyDestination.
     */
    class QuarantinedDevicesDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                ResourceIds.deviceListFragment_to_quarantinedDeviceListFragment
            )
        }
    }

    /**
     * Opens the renew-now screen through its action id; map builds this destination from
     * DeviceSettingsDestination.EmptyAltDestination.
     */
    class RenewNowDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                ResourceIds.deviceListFragment_to_RenewNowFragment
            )
        }
    }

    /**
     * Opens the device details action sheet for one MAC address. It is the only destination here
     * that goes through NavigationSafeUtils.navigateSafe instead of calling navController.navigate
     * directly.
     */
    class DeviceDetailsByMacDestination(val deviceMacAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                DeviceListToDeviceDetailsActionSheet(deviceMacAddress)
            )
        }
    }

    /**
     * [NavigationDestination] to navigate to the device details screen with the given [macAddress].
     */
    class DeviceMacDestination(val macAddress: String) : NavigationDestination {
        /**
         * Calls navController.navigate directly with the full-screen details directions, while
         * DeviceDetailsByMacDestination opens the action sheet through navigateSafe.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(
                DeviceListToDeviceDetailsFragment(
                    macAddress
                )
            )
        }
    }

}

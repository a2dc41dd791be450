/*
 * Maps device details action sheet destinations, the DeviceDetailsAction2 cases, to
 * NavigationDestination objects that each wrap one NavController.navigate call. Most cases pass a
 * MAC address into the target's arguments. The app access case passes a person ID instead, and the
 * profile case passes a device owner converted by the injected DeviceOwnerToNavigationMapper.
 * Dismiss navigates by a fixed action id, and anything unmatched is delegated to
 * globalDestinationMapper.
 */
package app.settings.passwordcontrol

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.deviceowner.DeviceOwnerToNavigationMapper
import app.devicedetails.actionsheet.AssignDeviceDestination
import app.devicedetails.actionsheet.AssignRoomDestination
import app.devicedetails.actionsheet.DeviceProfileEditAction
import app.devicedetails.actionsheet.PersonAccessDestination
import app.devicedetails.actionsheet.UpdateDeviceDetailsAction
import app.devicedetails.actionsheet.UpdateDeviceNicknameAction
import com.galdenix.residential.presentation.devicedetails.DeviceDetailsAction2
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R

/**
 * The owner mapper is used only for OnDevicePersonProfileAction; globalDestinationMapper receives
 * every destination that no branch of map matches.
 */
class DeviceDetailsNavigationMapper(
    private val dataContextPresentationToDeviceOwnerContextUiMapper: DeviceOwnerToNavigationMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    /**
     * Holds no data, so one shared object serves every dismiss. It navigates by the raw action id
     * from the action sheet to the device details fragment.
     */
    object OnDeviceDetailsSheetAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.deviceDetailsActionSheet_to_deviceDetailsFragment)
        }
    }

    /**
     * Passes the MAC address together with true as the second argument of
     * UpdateDeviceDetailsAction.
     */
    data class OnEditIconAction(val macAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                UpdateDeviceDetailsAction(
                    macAddress,
                    true
                )
            )
        }
    }

    /**
     * Each MAC-address destination here carries only the address; the target screen receives it
     * through its navigation arguments.
     */
    data class OnAssignRoomAction(val macAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(AssignRoomDestination(macAddress))
        }
    }

    data class OnNicknameAction(val macAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(UpdateDeviceNicknameAction(macAddress))
        }
    }

    data class OnAssignDeviceAction(val macAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(AssignDeviceDestination(macAddress))
        }
    }

    /**
     * Keyed by person ID rather than MAC address, unlike the other device actions in this class.
     */
    data class OnAppAccessAction(val personId: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(PersonAccessDestination(personId))
        }
    }

    /**
     * Takes the DeviceOwner subtype specifically, so map must narrow the owner mapper's result
     * before it can build this destination.
     */
    data class OnDevicePersonProfileAction(val deviceOwner: DataContextNavigationArgument.DeviceOwner) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(DeviceProfileEditAction(deviceOwner))
        }
    }

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // In the OnDevicePersonProfileAction branch, the owner mapper's result is cast to
        // DataContextNavigationArgument.DeviceOwner. If that result is any other type, the cast
        // throws ClassCastException.
        return when (presentationDestination) {
            is DeviceDetailsAction2.OnEditIconAction ->
                OnEditIconAction(presentationDestination.macAddress)

            is DeviceDetailsAction2.OnNicknameAction ->
                OnNicknameAction(presentationDestination.macAddress)

            is DeviceDetailsAction2.OnAssignDeviceAction ->
                OnAssignDeviceAction(presentationDestination.macAddress)

            is DeviceDetailsAction2.OnAppAccessAction ->
                OnAppAccessAction(presentationDestination.personId)

            is DeviceDetailsAction2.OnDevicePersonProfileAction ->
                OnDevicePersonProfileAction(
                    dataContextPresentationToDeviceOwnerContextUiMapper.map(presentationDestination.deviceOwner)
                        as DataContextNavigationArgument.DeviceOwner
                )

            is DeviceDetailsAction2.OnAssignRoomAction ->
                OnAssignRoomAction(presentationDestination.macAddress)

            is DeviceDetailsAction2.OnDismissAction -> OnDeviceDetailsSheetAction

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
}

/*
 * Lists the destinations the device settings presentation layer can ask for. Because the class is
 * sealed, a when over it can cover every case without an else branch.
 */
package devicesettings.presentation

import com.galdenix.common.model.DataContextPresentationModel
import app.common.navigation.PresentationDestination

sealed class DeviceSettingsDestination : PresentationDestination {

    data class WifiSettingsPresentationDestination(
        val isWpa3Mode: Boolean,
        val tabSelectedPosition: Int,
    ) : DeviceSettingsDestination()

    data class PersonDetailsPresentationDestination(
        val deviceOwnerContext: DataContextPresentationModel.DeviceOwner,
    ) : DeviceSettingsDestination()

    data class DeviceDetailsPresentationDestination(
        val macAddress: String,
    ) : DeviceSettingsDestination()

    /**
     * keyboardVisibility defaults to false, so callers only pass it when the keyboard should open
     * on arrival.
     */
    data class UpdateDeviceDetailsPresentationDestination(
        val macAddress: String,
        val keyboardVisibility: Boolean = false,
    ) : DeviceSettingsDestination()

    data class SuspiciousActivityPresentationDestination(
        val macAddress: String,
    ) : DeviceSettingsDestination()

    /**
     * EmptyDestination and EmptyAltDestination are singletons that carry no data and are told
     * apart only by their type.
     */
    object EmptyDestination : DeviceSettingsDestination()
    object EmptyAltDestination : DeviceSettingsDestination()
}

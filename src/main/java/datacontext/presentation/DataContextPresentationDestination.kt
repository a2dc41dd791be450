package datacontext.presentation

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

/**
 * Destinations from a device list that carry their device or owner along.
 */
sealed class DataContextPresentationDestination : PresentationDestination {
    data class DeviceDetailsPresentationDestination(val macAddress: String) : DataContextPresentationDestination()
    data class PersonDetailsPresentationDestination(
        val deviceOwnerContext: DataContextPresentationModel.DeviceOwner
    ) : DataContextPresentationDestination()
    data class UpdateDeviceDetailsPresentationDestination(val macAddress: String) : DataContextPresentationDestination()
}

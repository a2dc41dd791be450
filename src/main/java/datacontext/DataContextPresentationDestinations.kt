package datacontext

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

/**
 * Destinations that carry a data context (HouseholdCardOverFlowActionSheet and DataContextDestinationMapper):
 * the devices a device owner has, and the household's device profile.
 */
sealed class DataContextPresentationDestinations : PresentationDestination {
    data class FenviZoAssigned(val dataContext: DataContextPresentationModel.DeviceOwner) : DataContextPresentationDestinations()
    object EditHouseholdDeviceProfile : DataContextPresentationDestinations()
}

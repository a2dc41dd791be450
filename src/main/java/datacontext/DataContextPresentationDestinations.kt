package datacontext

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

/**
 * Destinations that carry a data context: the devices a device owner has, and the household's device profile.
 * (Written for the build from its callers, HouseholdCardOverFlowActionSheet and DataContextDestinationMapper.)
 */
sealed class DataContextPresentationDestinations : PresentationDestination {
    data class FenviZoAssigned(val dataContext: DataContextPresentationModel.DeviceOwner) : DataContextPresentationDestinations()
    object EditHouseholdDeviceProfile : DataContextPresentationDestinations()
}

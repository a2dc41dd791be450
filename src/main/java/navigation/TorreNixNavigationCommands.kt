package navigation

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

/** The Guard home opened again for the whole location. */
data class LocationNavigationCommand(val dataContext: DataContextPresentationModel) : PresentationDestination

/** The Guard home opened again for the devices at home or one person. */
data class DeviceOwnerNavigationCommand(val dataContext: DataContextPresentationModel) : PresentationDestination

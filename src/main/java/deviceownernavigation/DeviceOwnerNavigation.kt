package deviceownernavigation

import app.choice.Kind
import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

/** Where a tap on a device owner's event summary leads: that owner's security events of one type. */
sealed class DeviceOwnerNavigation : PresentationDestination {
    data class Navigate(
        val deviceOwner: DataContextPresentationModel.DeviceOwner,
        val eventType: Kind
    ) : DeviceOwnerNavigation()
}

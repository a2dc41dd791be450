package persondetailsmapping

import app.analytics.events.PersonDetailsEvent.PersonDetailsTarget
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

/**
 * The analytics target of the details screen's owner (PersonDetailsFragment), a person or the
 * location (household), as the person and household action sheets report it.
 */
class NavigationArgumentToAnalyticTypeMapper {
    fun map(deviceOwner: DataContextNavigationArgument.DeviceOwner): PersonDetailsTarget = when (deviceOwner) {
        is DataContextNavigationArgument.DeviceOwner.Person -> PersonDetailsTarget.PersonTarget
        DataContextNavigationArgument.DeviceOwner.Location -> PersonDetailsTarget.LocationTarget
    }
}

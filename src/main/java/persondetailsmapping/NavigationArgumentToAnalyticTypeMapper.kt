package persondetailsmapping

import app.analytics.events.PersonDetailsEvent.PersonDetailsTarget
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

/**
 * Written for the build from its caller (PersonDetailsFragment; the first commit lacks it): the
 * analytics target of the details screen's owner, a person or the location (household), as the
 * person and household action sheets report it.
 */
class NavigationArgumentToAnalyticTypeMapper {
    fun map(deviceOwner: DataContextNavigationArgument.DeviceOwner): PersonDetailsTarget = when (deviceOwner) {
        is DataContextNavigationArgument.DeviceOwner.Person -> PersonDetailsTarget.PersonTarget
        DataContextNavigationArgument.DeviceOwner.Location -> PersonDetailsTarget.LocationTarget
    }
}

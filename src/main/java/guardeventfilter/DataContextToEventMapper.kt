package guardeventfilter

import analytics.keys.AudienceOption
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

/** Names the owner a Guard events filter is scoped to (whole location, at home, a person) for the analytics events. */
class DataContextToEventMapper {

    fun map(dataContext: DataContextNavigationArgument): AudienceOption = when (dataContext) {
        DataContextNavigationArgument.Location -> AudienceOption.AllAudience.INSTANCE
        DataContextNavigationArgument.DeviceOwner.Location -> AudienceOption.AtHomeAudience.INSTANCE
        is DataContextNavigationArgument.DeviceOwner.Person -> AudienceOption.PersonAudience.INSTANCE
        is DataContextNavigationArgument.Device -> AudienceOption.UnspecifiedAudience.INSTANCE
    }
}

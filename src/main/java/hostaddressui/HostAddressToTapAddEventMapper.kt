package hostaddressui

import analytics.AnalyticsEvent
import analytics.keys.AudienceOption
import analytics.keys.GuardAction
import com.galdenix.residential.ui.torrenix.model.HostAddressType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

/**
 * Maps an added host address to the Guard "Add" tap event of its type, with the owner it is added
 * for as the subject: everyone for the location, at home for its devices, else the person.
 */
class HostAddressToTapAddEventMapper {

    fun map(
        hostAddressType: HostAddressType,
        owner: DataContextNavigationArgument,
        hostAddress: String
    ): AnalyticsEvent {
        val subject: AudienceOption = when (owner) {
            is DataContextNavigationArgument.Location -> AudienceOption.AllAudience.INSTANCE
            is DataContextNavigationArgument.DeviceOwner.Location -> AudienceOption.AtHomeAudience.INSTANCE
            else -> AudienceOption.PersonAudience.INSTANCE
        }
        return when (hostAddressType) {
            is HostAddressType.ApproveWebsite -> GuardAction.GuardApproveWebsiteAdd(hostAddress, subject)
            is HostAddressType.ApproveIpAddress -> GuardAction.GuardApproveIpAddressAdd(hostAddress, subject)
            is HostAddressType.BlockWebsite -> GuardAction.BlockWebsiteAdd(hostAddress, subject)
            is HostAddressType.BlockIpAddress -> GuardAction.BlockIpAddressAdd(hostAddress, subject)
        }
    }
}

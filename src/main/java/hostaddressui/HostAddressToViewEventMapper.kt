package hostaddressui

import analytics.AnalyticsEvent
import com.galdenix.residential.ui.torrenix.model.HostAddressType

/**
 * Maps the approve or block screen's host address type to the screen view it reports.
 */
class HostAddressToViewEventMapper {

    fun map(hostAddressType: HostAddressType): AnalyticsEvent = HostAddressScreenView(
        when (hostAddressType) {
            is HostAddressType.ApproveWebsite -> "Approve website - View - Screen"
            is HostAddressType.ApproveIpAddress -> "Approve ip address - View - Screen"
            is HostAddressType.BlockWebsite -> "Block website - View - Screen"
            is HostAddressType.BlockIpAddress -> "Block IP address - View - Screen"
        }
    )

    private data class HostAddressScreenView(override val name: String) : AnalyticsEvent
}

/*
 * Builds the activity list card for one grouped security event. A domain group shows up to three
 * of its events through the item mapper. A connection group takes its details from its first event
 * only, formats times with the timestamp mapper, reads the approval string and colors from
 * resources, and maps the coordinate with the LatLng mapper.
 */
package app.torrenix.mapper2

import android.content.res.Resources
import app.choice.SecurityEventGroup
import app.common.mapper2.UiMapper
import app.meldevex.ApprovalState
import app.meldevex.HostEvent
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R
import torrenix.ui.events.ActivityItem

class GuardEventsMapper(
    private val topLevelDomainToGuardEventsTypeItemUiMapper: EventItemUiMapper,
    private val coordinatePresentationToUiMapper: LatLngMapper,
    private val timestampToSnakeTimestampUiMapper: RecentTimeStampUiMapper,
    private val resources: Resources,
) : UiMapper<SecurityEventGroup, ActivityItem>() {
    override fun mapInput(input: SecurityEventGroup): ActivityItem {
        // Example: an expanded domain card with five events shows three items and the view more
        // link; with three events, or when collapsed, the link is hidden. Each of the first three
        // events must be a HostEvent.TopLevelDomain, or the cast throws.
        return when (input) {
            is SecurityEventGroup.TopLevelDomain -> ActivityItem.TopLevelDomain(
                url = input.url,
                count = input.count,
                isCardLoading = input.isCardLoading,
                isCardExpanded = input.isCardExpanded,
                events = input.events.take(3)
                    .map { it as HostEvent.TopLevelDomain }
                    .map { topLevelDomainToGuardEventsTypeItemUiMapper.map(it) },
                isViewMoreVisible = input.isCardExpanded && input.events.size > 3
            )
            is SecurityEventGroup.IpAddressConnection -> {
                // An empty list or a first event that is not a RemoteConnection leaves event null.
                // The card then gets an empty name, city and time, the secondary color, no
                // coordinate, and isApproved false. The city falls back to the country, then to an
                // empty string.
                val event = input.events.firstOrNull() as? HostEvent.RemoteConnection

                ActivityItem.RemoteConnection(
                    ipAddress = input.ipAddress,
                    count = input.count,
                    deviceName = event?.deviceName.orEmpty(),
                    cityName = event?.city ?: event?.country ?: "",
                    timeReference = event?.let {
                        // An approved event shows its report time and expiry time in one string
                        // resource, and any other state shows only the report time; the time color
                        // is goodY only when the event is approved.
                        when (val approvalState = event.approvalState) {
                            is ApprovalState.Approved -> resources.getString(
                                R.string.guard_event_remote_access_protection_approval_data_time,
                                timestampToSnakeTimestampUiMapper.formatSafely(event.reportedAt),
                                timestampToSnakeTimestampUiMapper.formatSafely(approvalState.expiredAt)
                            )
                            // Unapproved (ApprovalState is an open Java class, so the when needs else)
                            else -> timestampToSnakeTimestampUiMapper.formatSafely(event.reportedAt)
                        }
                    }.orEmpty(),
                    timeReferenceColor = event?.let {
                        when (it.approvalState) {
                            is ApprovalState.Approved -> R.color.goodY
                            else -> R.color.secondary // Unapproved
                        }
                    } ?: R.color.secondary,
                    coordinate = event?.coordinate?.let { coordinatePresentationToUiMapper.map(it) },
                    isApproved = event?.approvalState is ApprovalState.Approved,
                    isCardLoading = input.isCardLoading,
                    isCardExpanded = input.isCardExpanded
                )
            }
        }
    }
}

/*
 * Converts a connection item from the event list into the matching activity item, copying every
 * field across unchanged so the two item hierarchies stay in step.
 */
package app.torrenix.mapper2

import torrenix.ui.events.ActivityItem
import torrenix.ui.events.TorreNixItem

class EventItemMapper {
    fun mapToItem(input: TorreNixItem.ConnectionItem): ActivityItem {
        // This when is used as an expression with no else branch, so it must cover every
        // ConnectionItem subtype; adding a new subtype stops compilation until it is mapped here.
        return when (input) {
            is TorreNixItem.ConnectionItem.TopLevelDomainItem ->
                ActivityItem.TopLevelDomain(
                    url = input.url,
                    count = input.count,
                    isCardLoading = input.isCardLoading,
                    isCardExpanded = input.isCardExpanded,
                    events = input.events,
                    isViewMoreVisible = input.isViewMoreVisible
                )
            is TorreNixItem.ConnectionItem.RemoteConnectionItem ->
                ActivityItem.RemoteConnection(
                    ipAddress = input.ipAddress,
                    count = input.count,
                    deviceName = input.deviceName,
                    cityName = input.cityName,
                    timeReference = input.timeReference,
                    timeReferenceColor = input.timeReferenceColor,
                    coordinate = input.coordinate,
                    isApproved = input.isApproved,
                    isCardLoading = input.isCardLoading,
                    isCardExpanded = input.isCardExpanded
                )
        }
    }
}

/*
 * Turns each Guard events list card into the adapter row of the matching kind by copying the
 * card's fields into the row's constructor. The when has no else branch, so a new ActivityItem
 * subtype will not compile until it is mapped here.
 */
package guardeventsmapper

import app.common.mapper2.UiMapper
import torrenix.ui.events.ActivityItem
import torrenix.ui.events.TorreNixItem

/** A Guard events list row's card as the adapter's row: field by field, the reverse of EventItemMapper. */
class SummaryEventUiToAdapterItemMapper : UiMapper<ActivityItem, TorreNixItem>() {

    /**
     * Arguments are positional, so reordering same-typed row parameters, such as the Boolean
     * flags, would swap values without a compile error.
     */
    override fun mapInput(input: ActivityItem): TorreNixItem = when (input) {
        is ActivityItem.TopLevelDomain -> TorreNixItem.ConnectionItem.TopLevelDomainItem(
            input.url, input.count, input.isCardLoading, input.isCardExpanded, input.events, input.isViewMoreVisible
        )

        is ActivityItem.RemoteConnection -> TorreNixItem.ConnectionItem.RemoteConnectionItem(
            input.ipAddress, input.count, input.deviceName, input.cityName, input.timeReference, input.timeReferenceColor,
            input.coordinate, input.isApproved, input.isCardLoading, input.isCardExpanded
        )
    }
}

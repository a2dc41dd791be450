package guardevents

import analytics.AnalyticsEvent
import analytics.keys.GuardAction
import app.common.mapper2.UiMapper
import torrenix.ui.events.ActivityItem

/**
 * A tap on a Guard events list row, by its state before the tap: an expanded row is being collapsed, a collapsed one
 * opened. Website rows and remote-access (RAP) rows have their own events.
 */
class GuardEventExpandActionToAnalyticsEventMapper : UiMapper<ActivityItem, AnalyticsEvent>() {

    override fun mapInput(input: ActivityItem): AnalyticsEvent = when (input) {
        is ActivityItem.TopLevelDomain -> if (input.isCardExpanded) {
            GuardAction.TapAction.GuardEventsExpandedItem(GuardAction.TapAction.GuardEventsExpandedItem.ExpandedEventItemAction.ExpandedEventCollapse)
        } else GuardAction.TapAction.EventItemCollapsed

        is ActivityItem.RemoteConnection -> if (input.isCardExpanded) {
            GuardAction.GuardEventsRapEventExpandedAction(GuardAction.GuardEventsRapEventExpandedAction.RapEventExpandedItemAction.RapEventCollapse)
        } else GuardAction.TapAction.RapEventItem
    }
}

package guardeventfilter

import analytics.keys.AudienceOption
import torrenix.ui.events.SelectableItem

/** Names the owner picked in the Guard events filter's owner card for the analytics events. */
class TorreNixOwnerContextToEventArgMapper {

    fun map(owner: SelectableItem): AudienceOption = when (owner) {
        is SelectableItem.All -> AudienceOption.AllAudience.INSTANCE
        is SelectableItem.AtHome -> AudienceOption.AtHomeAudience.INSTANCE
        is SelectableItem.Person -> AudienceOption.PersonAudience.INSTANCE
        is SelectableItem.Device -> AudienceOption.UnspecifiedAudience.INSTANCE
    }
}

package mapper

import cardevent.CardEvent
import dialog.DeprecatedNavigationDialogCommand
import dorravo.RatedCardEvent

/** Turns the rating card's dialog command into the card event the hosting fragment handles. */
class DialogCommandToCardEventMapper {
    fun map(command: DeprecatedNavigationDialogCommand): CardEvent = RatedCardEvent(command.rating)
}

package listeners

import cardevent.CardEvent

/** The network control header's settings were tapped while the section is in basic mode. */
object HideCardEvent : CardEvent

/** The network control header's settings were tapped with the section fully available. */
object ShowCardEvent : CardEvent

/** Events of the guard section's protection toggle. */
sealed class GuardHomeToggleEvent : CardEvent {
    object Toggled : GuardHomeToggleEvent()
}

package enablementevent

import cardevent.CardEvent

/** Card event sent when the user asks to turn traffic priority on ([isEnabled] true) or off. */
data class MidaNoEnablementChangedEvent(val isEnabled: Boolean) : CardEvent
